/*
 * Returns the shared DefaultSerializer instance as its Factory on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final Factory serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
