package unnamed;

public final class ProtoMessage3 extends com.google.protobuf.p implements ProtoMarker {
    /**
     * Passes the default instance to the superclass constructor.
     */
    public ProtoMessage3(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
