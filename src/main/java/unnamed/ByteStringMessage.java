package unnamed;

/**
 * Adds no state or behaviour. The builder is handed straight to the superclass.
 */
public final class ByteStringMessage extends com.google.protobuf.p implements ProtoMarker {

    public ByteStringMessage(com.google.protobuf.s builder) {
        super(builder);
    }
}
