package unnamed;

/**
 * Adds only the ProtoMarker type; the message goes straight to the super constructor.
 */
public final class ProtoMessageWrapper4 extends com.google.protobuf.p implements ProtoMarker {
    public ProtoMessageWrapper4(com.google.protobuf.s message) {
        super(message);
    }
}
