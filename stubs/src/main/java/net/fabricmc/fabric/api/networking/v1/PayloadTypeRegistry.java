// Stand-in for Fabric API's PayloadTypeRegistry: each payload type's codec, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_2540> PLAY_C2S = new PayloadTypeRegistry<>("C2S");
    private static final PayloadTypeRegistry<class_2540> PLAY_S2C = new PayloadTypeRegistry<>("S2C");
    private final String direction;
    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }
    public static PayloadTypeRegistry<class_2540> playC2S() { return PLAY_C2S; }
    /**
     * Fabric also has configuration-phase registries; this stub has only the two play ones.
     */
    public static PayloadTypeRegistry<class_2540> playS2C() { return PLAY_S2C; }

    /**
     * Returns nothing in this stub, while Fabric's register gives back the registered payload
     * type.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered for " + direction + "!");
        }
    }
    public boolean contains(class_2960 id) { return codecs.containsKey(id); }

    /** Writes a payload with the codec registered for this direction; an unregistered type cannot be sent. */
    @SuppressWarnings("unchecked")
    public class_2540 encode(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) codecs.get(payload.method_56479().id());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for " + direction);
        }
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encode(buf, payload);
        return buf;
    }
    @SuppressWarnings("unchecked")
    public class_8710 decode(class_2960 id, class_2540 buf) {
        return ((class_9139<class_2540, class_8710>) codecs.get(id)).decode(buf);
    }
}
