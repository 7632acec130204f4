// Stand-in for Minecraft's PacketByteBuf: a netty ByteBuf over another, with the game's var-int and uuid forms.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    /**
     * As a duplicate, this buffer keeps its own read and write positions, so reads here leave the
     * parent's unmoved; Minecraft's PacketByteBuf passes every call to its parent.
     */
    public class_2540(ByteBuf parent) {
        super(parent);
    }
    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 0x80) != 0);
        return value;
    }
    public static ByteBuf writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return buf.writeByte(value);
    }
    public class_2540 method_10804(int value) {
        writeVarInt(this, value);
        return this;
    }
    public int method_10816() { return readVarInt(this); }
    public class_2540 method_52964(boolean value) {
        writeBoolean(value);
        return this;
    }
    public class_2540 method_10797(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }
    public UUID method_10790() { return new UUID(readLong(), readLong()); }
}
