package unnamed;

/**
 * Passes the stream straight to the superclass constructor.
 */
public final class LiteMessage extends com.google.protobuf.p implements ProtoMarker {

    public LiteMessage(com.google.protobuf.s stream) {
        super(stream);
    }
}
