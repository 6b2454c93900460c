package unnamed;

/**
 * Adds no behaviour; it only gives the wrapped instance the ProtoMarker type.
 */
public final class ProtoHolder extends com.google.protobuf.p implements ProtoMarker {
   public ProtoHolder(com.google.protobuf.s instance) {
      super(instance);
   }
}
