package unnamed;

/**
 * An iterable source that can also hand out the sequence at a given index.
 */
public interface IndexedSequence
extends IterableSource2 {
    public IterableSource2 sequenceAt(int index);
}
