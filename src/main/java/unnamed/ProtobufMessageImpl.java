package unnamed;

public final class ProtobufMessageImpl extends com.google.protobuf.p implements ProtoMarker {
    /**
     * Only passes the argument to the superclass constructor.
     */
    public ProtobufMessageImpl(com.google.protobuf.s sVar) {
        super(sVar);
    }
}
