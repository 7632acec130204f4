// Stand-in for Minecraft's PacketCodec: writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    /** unit: writes nothing and always reads the same value. */
    static <B, V> class_9139<B, V> method_56431(V value) {
        return of((buf, v) -> { }, buf -> value);
    }
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from, Function<T1, C> to) {
        return of((buf, value) -> codec.encode(buf, from.apply(value)), buf -> to.apply(codec.decode(buf)));
    }
    /** of(encoder, decoder), with the encoder taking the value first. */
    static <B, V> class_9139<B, V> method_56438(ValueFirstEncoder<B, V> encoder, Decoder<B, V> decoder) {
        return of((buf, value) -> encoder.encode(value, buf), decoder);
    }
    private static <B, V> class_9139<B, V> of(Encoder<B, V> encoder, Decoder<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) { return decoder.decode(buf); }
            @Override
            public void encode(B buf, V value) { encoder.encode(buf, value); }
        };
    }

    interface Encoder<B, V> { void encode(B buf, V value); }
    interface ValueFirstEncoder<B, V> { void encode(V value, B buf); }
    interface Decoder<B, V> { V decode(B buf); }
}
