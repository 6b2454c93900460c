package unnamed;

public final class ProtoWrapper3 extends com.google.protobuf.p implements ProtoRecordOrBuilder {
    /**
     * Builder bound to the given default instance. It adds no fields or behaviour.
     */
    public ProtoWrapper3(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
