package unnamed;

public final class ProtoMessageWrapper3 extends com.google.protobuf.p implements ProtoMarker {
    /**
     * Passes the default instance straight to the superclass; this type adds only the marker
     * interface.
     */
    public ProtoMessageWrapper3(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
