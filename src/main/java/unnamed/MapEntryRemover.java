/*
 * Removes one key from the HashMap held in an AssignmentCache's first field when removeEntry is
 * called; onStop and onPause do nothing, so removeEntry is the only call with an effect.
 */
package unnamed;

import java.util.HashMap;

public final class MapEntryRemover implements LayerItem {
    public final AssignmentCache cache;
    public final EntryKey entryKey;

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void removeEntry() {
        ((HashMap) cache.first).remove(entryKey);
    }

    public MapEntryRemover(AssignmentCache assignmentCache, EntryKey entryKey) {
        this.cache = assignmentCache;
        this.entryKey = entryKey;
    }
}
