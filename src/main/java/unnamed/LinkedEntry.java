/*
 * Immutable key-value pair with links to neighbouring entries, for a linked structure of entries
 * that can't be changed through setValue.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    /**
     * next and prev are assigned by the code that owns the list; this class never changes them.
     */
    public LinkedEntry next;
    public LinkedEntry prev;
    public final Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LinkedEntry) {
                LinkedEntry linkedEntry = (LinkedEntry) obj;
                // Only another LinkedEntry can be equal, not any Map.Entry, and a null key or
                // value here throws NullPointerException.
                if (this.key.equals(linkedEntry.key) && this.value.equals(linkedEntry.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Same formula as Map.Entry uses for non-null parts, e.g. key hash 3 and value hash 5 give
        // 3 ^ 5 = 6.
        return (this.key.hashCode() ^ this.value.hashCode());
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
