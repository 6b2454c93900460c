/*
 * Pairs a sequence with a non-negative count and builds its iterator as a BoundedIterator over
 * this object. sequenceAt adds counts onto the same source instead of nesting wrappers, unless the
 * sum overflows.
 */
package unnamed;

import java.util.Iterator;

public final class BoundedIterable implements IterableSource2, IndexedSequence {
    public final IterableSource2 source;
    public final int count;

    public BoundedIterable(IterableSource2 sequence, int count) {
        sequence.getClass();
        if (count < 0) {
            // Negative counts are rejected before any field is set.
            ThrowHelper.throwIllegalArgumentWithChar(count, 46, "count must be non-negative, but was ");
        }
        this.source = sequence;
        this.count = count;
    }

    @Override
    public final IterableSource2 sequenceAt(int n) {
        // Example: count 3 and n 2 give a new wrapper over the same source with count 5.
        int remaining = this.count + n;
        // A negative sum means the int overflowed, so wrap this sequence instead of its source
        return remaining < 0
                ? new BoundedIterable(this, n)
                : new BoundedIterable(this.source, remaining);
    }

    @Override
    public final Iterator iterator() {
        return new BoundedIterator(this);
    }
}
