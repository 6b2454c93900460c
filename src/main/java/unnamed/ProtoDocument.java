package unnamed;

public final class ProtoDocument
extends com.google.protobuf.p
implements ProtoMarker {
    public ProtoDocument(com.google.protobuf.s message) {
        super(message);
    }
}
