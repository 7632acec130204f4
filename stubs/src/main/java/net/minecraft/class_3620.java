// Stand-in for Minecraft's MapColor: a colour id and its RGB value.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(15, 0xB2_4C_D8);
    public static final class_3620 field_15978 = new class_3620(11, 0x70_70_70);
    public static final class_3620 field_16009 = new class_3620(29, 0x19_19_19);
    public final int field_16021;
    public final int field_16011;

    public class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
