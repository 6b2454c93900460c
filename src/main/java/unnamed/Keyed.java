package unnamed;

/**
 * A marker interface that adds no members to ProtoMarker.
 */
public interface Keyed extends ProtoMarker {}
