package unnamed;

/**
 * Marker type with no members of its own beyond ProtoMarker.
 */
public interface ScopedListener extends ProtoMarker {}
