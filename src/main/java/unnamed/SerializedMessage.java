package unnamed;

/**
 * Adds no state; it only passes the source to the superclass constructor.
 */
public final class SerializedMessage extends com.google.protobuf.p implements MessageMarker {

    public SerializedMessage(com.google.protobuf.s source) {
        super(source);
    }
}
