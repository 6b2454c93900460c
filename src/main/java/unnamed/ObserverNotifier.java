/*
 * Broadcasts list-change notifications to every registered observer: whole-data changes, inserted,
 * changed, removed and moved item ranges, and invalidation. Each method walks the Observable's
 * protected observer list from the last entry to the first and forwards its arguments unchanged,
 * casting each entry to ObserverCallback.
 */
package unnamed;

import android.database.Observable;

public final class ObserverNotifier extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walking from last to first means an observer that unregisters itself in its callback
        // only shifts entries already visited, so no observer is skipped.
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onChanged();
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * payload is forwarded as given, including null.
     */
    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onItemMoved(fromPosition, toPosition);
        }
    }

    public final void dispatchInvalidated() {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((ObserverCallback) mObservers.get(size)).onInvalidated();
        }
    }
}
