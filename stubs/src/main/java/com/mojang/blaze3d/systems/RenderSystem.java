// Stand-in for Blaze3D's RenderSystem: keeps the blend switch and the shader colour.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    /**
     * Empty in this stub; in the real RenderSystem it sets the usual alpha blend function.
     */
    public static void defaultBlendFunc() { }
    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
    public static float[] getShaderColor() { return shaderColor; }
    public static boolean isBlendEnabled() { return blend; }
}
