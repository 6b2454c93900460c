/*
 * Computes its value on the first getValue call through initializer, then caches it and drops the
 * initializer.
 */
package unnamed;

import java.io.Serializable;

public final class LazyImpl implements LazyValue, Serializable {
    public LazyInitializer initializer;
    public Object value;

    @Override
    public final Object getValue() {
        // VARIANT_7 marks a value that has not been computed yet.
        if (this.value == GzipByteCodec.VARIANT_7) {
            LazyInitializer initializer = this.initializer;
            this.value = initializer.invoke();
            // Clearing the initializer releases it. Later calls find a value other than the
            // sentinel and return it directly.
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // toString never triggers computation; it only reports a value that already exists.
        return this.value != GzipByteCodec.VARIANT_7 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
