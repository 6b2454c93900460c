/*
 * Collects longs into a growable array and snapshots the first size entries into a LongArrayValue
 * when build is called.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        // The copy is trimmed to size, so spare capacity never leaks into the built value.
        long[] copy = Arrays.copyOf(values, this.size);
        return new LongArrayValue(copy);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] current = this.values;
        if (current.length < i) {
            // Capacity grows to the larger of the request and double the current length. With
            // length 8, a request of 10 gives 16 and a request of 20 gives 20.
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
