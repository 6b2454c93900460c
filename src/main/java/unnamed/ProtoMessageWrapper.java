package unnamed;

/**
 * Adds nothing; it only passes the default instance up.
 */
public final class ProtoMessageWrapper extends com.google.protobuf.p implements ProtoMessageContract {
    public ProtoMessageWrapper(com.google.protobuf.s defaultInstance) {
        super(defaultInstance);
    }
}
