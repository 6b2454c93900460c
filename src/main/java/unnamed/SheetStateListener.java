package unnamed;

/**
 * Declares no members of its own; everything comes from ProtoMarker.
 */
public interface SheetStateListener extends ProtoMarker {
}
