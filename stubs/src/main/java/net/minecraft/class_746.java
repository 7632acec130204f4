// Stand-in for Minecraft's ClientPlayerEntity: the player a client plays as.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_310 client;

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.client = client;
    }
    @Override
    public void method_5773() {
        super.method_5773();
    }
}
