package unnamed;

/**
 * Protobuf message type that can only be built from the given builder.
 */
public final class SessionEventMessage extends com.google.protobuf.p implements ProtoMarker {
   public SessionEventMessage(com.google.protobuf.s builder) {
      super(builder);
   }
}
