/*
 * ArrayDeque base class that requires every subclass to supply its own add.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class QueueBase extends ArrayDeque {
    @Override
    public abstract boolean add(Object element);
}
