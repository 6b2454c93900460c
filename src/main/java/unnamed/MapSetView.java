/*
 * Presents a MapStorage as a live Set, as the entry set for kind 0 or the key set otherwise, so
 * reads and removals act directly on the map. Additions are rejected, while removals call
 * prepareForWrite on the map before locating an index with findKey and deleting through
 * removeEntryAt. Size and emptiness mirror the map, and iteration hands the map and an iterator
 * mode to MapStorageIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Entry set (kind 0) or key set (other kinds) view over a {@link MapStorage}. */
public final class MapSetView extends AbstractSet implements Set, MutableSetView {

    public final int kind;
    public final MapStorage map;

    public MapSetView(MapStorage map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        // Both kinds throw UnsupportedOperationException, so through this view the map can only be
        // read or shrunk.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                {
                    // An entry counts only when its key is present and the stored value at that
                    // index equals the entry's value, so for a map holding a→1 the entry a→2 is
                    // not contained.
                    boolean found = false;
                    if (element instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) element;
                        int index = this.map.findKey(entry.getKey());
                        if (index >= 0) {
                            found = Equality.areEqual(this.map.valuesArray[index], entry.getValue());
                        }
                    }
                    return found;
                }
            default:
                // Key-set membership is a plain key lookup on the map.
                return this.map.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (this.kind) {
            case 0:
                // Entry-set bulk checks go to the map's own routine, while the key set uses
                // AbstractSet's loop over contains.
                return this.map.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapStorageIterator(this.map, 0);
            default:
                // The iterator mode mirrors this view's kind: 0 for the entry set, 1 for every
                // other kind.
                return new MapStorageIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    // prepareForWrite runs before findKey in both branches, even when nothing ends
                    // up removed.
                    this.map.prepareForWrite();
                    int index = this.map.findKey(entry.getKey());
                    if (index >= 0) {
                        // Removes only when the value matches too; a matching key with a different
                        // value returns false and leaves the map unchanged.
                        if (Equality.areEqual(this.map.valuesArray[index], entry.getValue())) {
                            this.map.removeEntryAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                {
                    this.map.prepareForWrite();
                    int index = this.map.findKey(element);
                    if (index < 0) {
                        return false;
                    }
                    this.map.removeEntryAt(index);
                    return true;
                }
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                this.map.prepareForWrite();
                // AbstractSet.removeAll works through this view's iterator or remove method, so
                // the map is prepared once before it starts.
                return super.removeAll(elements);
            default:
                this.map.prepareForWrite();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                this.map.prepareForWrite();
                return super.retainAll(elements);
            default:
                this.map.prepareForWrite();
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        int size;
        switch (this.kind) {
            case 0:
                size = this.map.size;
                break;
            default:
                size = this.map.size;
        }
        return size;
    }
}
