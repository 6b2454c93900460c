package unnamed;

/**
 * Adds no members beyond ProtoMarker.
 */
public interface ProtoMessageType
extends ProtoMarker {
}
