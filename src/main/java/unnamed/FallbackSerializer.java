/*
 * Wraps one Factory and reports it as its single child through b(); d(), decoding and encoding
 * each throw IllegalStateException, so the wrapper can only be inspected, never used to read or
 * write a value.
 */
package unnamed;

/**
 * Serializer that only exposes its element serializer; every other operation is unsupported.
 */
public final class FallbackSerializer implements StructuredSerializer {
    public final Factory serializer;

    public FallbackSerializer(Factory serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Factory[] b() {
        // A new one-element array is built on every call, so a caller changing it leaves the
        // stored field as it was.
        return new Factory[]{serializer};
    }

    @Override
    public final qi3 d() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Object a(rn0 decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void c(kotlinx.serialization.json.internal.b encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }
}
