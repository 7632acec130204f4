// Stand-in for Minecraft's BlockSoundGroup.
package net.minecraft;

/**
 * Only a name here, without the game's sounds.
 */
public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_27197 = new class_2498("amethyst");
    public final String name;

    public class_2498(String name) {
        this.name = name;
    }
}
