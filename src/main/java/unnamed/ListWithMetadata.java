/*
 * Interface joining List with ReadOnlyMapMarker, adding no methods.
 */
package unnamed;

import java.util.List;

public interface ListWithMetadata extends List, ReadOnlyMapMarker {
}
