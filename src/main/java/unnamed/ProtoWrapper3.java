/*
 * Protobuf-lite builder for the message type whose default instance is passed in, with no
 * behaviour of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoWrapper3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoWrapper3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
