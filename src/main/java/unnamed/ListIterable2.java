/*
 * Exposes a held ArrayList as an Iterable; it iterates the stored list itself, so later changes to
 * that list show up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListIterable2 implements Iterable {
    public final ArrayList items;

    public ListIterable2(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
