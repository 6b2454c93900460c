package unnamed;

/**
 * Adds no members to ProtoMarker; serves only as a type tag.
 */
public interface MarkerInterface extends ProtoMarker {}
