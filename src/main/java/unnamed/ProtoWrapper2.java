package unnamed;

/**
 * Adds nothing beyond passing the default instance to its superclass.
 */
public final class ProtoWrapper2 extends com.google.protobuf.p implements ProtoAccessor {
    public ProtoWrapper2(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
