/*
 * Shared empty sequence: iterating it yields nothing, and the sequence at any index is this same
 * empty instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIndexable implements IterableSource2, IndexedSequence {
   public static final EmptyIndexable EMPTY = new EmptyIndexable();

   @Override
   public final IterableSource2 sequenceAt(int index) {
     return EMPTY;
  }

   @Override
   public final Iterator iterator() {
     return EmptyIterator.INSTANCE;
  }
}
