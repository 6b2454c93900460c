package unnamed;

import java.util.HashMap;

/**
 * {@link IterableEntryMap} that looks up its entries through a HashMap keyed by the entry key.
 */
public final class KeyedCache extends IterableEntryMap {
    public final HashMap map = new HashMap<>();

    @Override
    public final LinkedEntry getEntry(Object key) {
        return (LinkedEntry) map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        // The entry is removed from the superclass first and then from the lookup map. getEntry
        // reads only the map.
        Object value = super.remove(key);
        map.remove(key);
        return value;
    }
}
