package unnamed;

/**
 * Adds no state; it only passes its base to com.google.protobuf.p.
 */
public final class BaseProtoMessageB extends com.google.protobuf.p implements ProtoMarker {
    public BaseProtoMessageB(com.google.protobuf.s baseIn) {
        super(baseIn);
    }
}
