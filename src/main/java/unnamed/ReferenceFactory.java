/*
 * Single-method factory building a ManagedReference from a holder, an index and a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface ReferenceFactory {
    ManagedReference newReference(RebindHolder rebind, int idx, ReferenceQueue queue);
}
