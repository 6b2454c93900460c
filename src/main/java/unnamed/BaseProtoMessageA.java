package unnamed;

/**
 * Adds no state; it only passes its base to com.google.protobuf.p.
 */
public final class BaseProtoMessageA extends com.google.protobuf.p implements ProtoMarker {
    public BaseProtoMessageA(com.google.protobuf.s baseIn) {
        super(baseIn);
    }
}
