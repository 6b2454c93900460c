/*
 * Serializes a single byte value. deserialize reads it with the decoder's decodeByte, and
 * serialize narrows any Number to a byte before passing it to the encoder. Both directions share
 * one primitive descriptor named kotlin.Byte.
 */
package unnamed;

public final class ByteSerializer implements Factory {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        // byteValue keeps only the low eight bits, so 300 is written as 44.
        encoder.c(((Number) obj).byteValue());
    }

    @Override
    public final SerialDescriptor descriptor() {
        return descriptor;
    }
}
