package unnamed;

import java.util.Iterator;

/**
 * Pairs an inner source with a transform. Kind 0 iterates through a MappedIterator and every other
 * kind through a SourceIterator, both built over this object, so each gets the source and the
 * transform.
 */
public final class IterableSource implements IterableSource2 {
    public final int kind;
    public final IterableSource2 source;
    public final Function1 transform;

    public IterableSource(IterableSource2 source, Function1 transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new MappedIterator(this);
            }
        }
        return new SourceIterator(this);
    }
}
