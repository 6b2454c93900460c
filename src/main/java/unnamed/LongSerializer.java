/*
 * Serializes Long values under the primitive descriptor "kotlin.Long" through one shared instance.
 * serialize casts to Number, so any Number is accepted and narrowed by longValue; for example, 3.9
 * becomes 3.
 */
package unnamed;

public final class LongSerializer implements Factory {
    public static final LongSerializer instance = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        encoder.k(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
