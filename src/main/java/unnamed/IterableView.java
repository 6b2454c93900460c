/*
 * Exposes a source object and its transformer as an IterableSource2 whose iterator kind depends on
 * mode: 0 gives a CharIterator, 1 a MappedIterator, and any other value a DefaultIterator, each
 * built from this view. The CharSequence constructor always sets mode 0.
 */
package unnamed;

import java.util.Iterator;

public final class IterableView implements IterableSource2 {
    // Selects the iterator kind returned by iterator()
    public final int mode;
    public final Object source;
    public final ItemMapper transformer;

    public IterableView(CharSequence source, BinaryFunction transformer) {
        this.mode = 0;
        this.source = source;
        this.transformer = transformer;
    }

    public IterableView(Object source, UnaryFunction factory, int mode) {
        this.mode = mode;
        this.source = source;
        this.transformer = factory;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new CharIterator(this);
            case 1:
                return new MappedIterator(this);
            default:
                return new DefaultIterator(this);
        }
    }
}
