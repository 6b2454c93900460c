package unnamed;

/**
 * Passes the message straight to the superclass and adds the ProtoMarker type.
 */
public final class ProtoMessage
extends com.google.protobuf.p
implements ProtoMarker {
    public ProtoMessage(com.google.protobuf.s message) {
        super(message);
    }
}
