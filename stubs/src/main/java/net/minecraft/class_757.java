// Stand-in for Minecraft's GameRenderer: records each hand it draws with the blend and shader colour of that moment.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_757 {
    public final List<HandDraw> handDraws = new ArrayList<>();

    public record HandDraw(boolean blend, float[] shaderColor) { }

    public void method_3172(class_4184 camera, float tickDelta, Matrix4f matrix) {
        handDraws.add(new HandDraw(RenderSystem.isBlendEnabled(), RenderSystem.getShaderColor().clone()));
    }
}
