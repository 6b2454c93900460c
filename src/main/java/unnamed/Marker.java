package unnamed;

/**
 * Marker interface that extends BaseMarker and declares no members of its own.
 */
public interface Marker
extends BaseMarker {
}
