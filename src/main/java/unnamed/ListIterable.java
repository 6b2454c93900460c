/*
 * Iterates one of three sources, chosen by kind: a CopyOnWriteArrayList, an array held in an
 * ArrayHolder, or an IterableView. The no-argument constructor pairs kind 0 with a new empty
 * CopyOnWriteArrayList. The other constructor stores whatever source and kind it is given, and
 * iterator casts the source to match the kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListIterable implements Iterable, MappedMarker {

    // selects what kind of source is iterated
    public final int kind;

    public final Object source;

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // A CopyOnWriteArrayList iterator walks a snapshot, so changes made during
                // iteration neither appear nor throw.
                Iterator it = ((CopyOnWriteArrayList) this.source).iterator();
                return it;
            case 1:
                return new IteratorAdapter(ArrayUtils.toList((Object[]) ((ArrayHolder) this.source).array));
            default:
                // Every kind other than 0 and 1 treats the source as an IterableView.
                return new IterableViewIterator((IterableView) this.source);
        }
    }

    public ListIterable() {
        this.kind = 0;
        this.source = new CopyOnWriteArrayList();
    }

    public ListIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
