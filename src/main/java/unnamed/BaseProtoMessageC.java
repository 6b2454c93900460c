package unnamed;

/**
 * Adds no state; it only passes its base to com.google.protobuf.p.
 */
public final class BaseProtoMessageC extends com.google.protobuf.p implements ProtoMarker2 {
    public BaseProtoMessageC(com.google.protobuf.s baseIn) {
        super(baseIn);
    }
}
