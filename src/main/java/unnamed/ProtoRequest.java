package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Lite protobuf builder started from a message's default instance.
 */
public final class ProtoRequest extends GeneratedMessageLite.Builder implements ProtoReadable {
    public ProtoRequest(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
