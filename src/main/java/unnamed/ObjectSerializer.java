/*
 * Serializes UnitResult by delegating encoding, decoding and the descriptor to a
 * ReflectiveSerializer; deserialize drops the decoded value and returns the UnitResult.INSTANCE
 * singleton.
 */
package unnamed;

public final class ObjectSerializer implements ValueSerializer {
    public final ReflectiveSerializer delegate = new ReflectiveSerializer();

    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        // Any value that is not a UnitResult fails this cast with ClassCastException.
        UnitResult unit = (UnitResult) value;
        delegate.serialize(encoder, unit);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        delegate.deserialize(decoder);
        return UnitResult.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }
}
