package unnamed;

/**
 * Has no members and only tags types as ProtoMarker.
 */
public interface Marker2 extends ProtoMarker {
}
