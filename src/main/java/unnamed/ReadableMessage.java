package unnamed;

/**
 * Extends ProtoMarker with no members of its own.
 */
public interface ReadableMessage extends ProtoMarker {
}
