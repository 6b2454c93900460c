package unnamed;

public final class ProtoRecord
extends com.google.protobuf.p
implements ProtoMarker {
    public ProtoRecord(com.google.protobuf.s message) {
        super(message);
    }
}
