/*
 * A queue that never holds anything: both constants treat dispose and clear as no-ops, always
 * report empty, return null from poll and throw on offer.
 */
package unnamed;

public enum EmptyQueue implements DisposableQueue {
    INSTANCE,
    NEVER;

    @Override
    public final void dispose() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}
