/*
 * Protobuf-lite builder that adds nothing to GeneratedMessageLite.Builder beyond handing it the
 * source message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SerializedMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public SerializedMessage(GeneratedMessageLite source) {
        super(source);
    }
}
