package unnamed;

public final class ProtoMessageWrapper extends com.google.protobuf.p implements ProtoMarker {

  /**
   * Adds no behavior; only makes the superclass instance a ProtoMarker.
   */
  public ProtoMessageWrapper(com.google.protobuf.s message) {
    super(message);
  }
}
