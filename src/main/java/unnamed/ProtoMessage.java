/*
 * Protobuf lite builder that only passes the given default message to GeneratedMessageLite.Builder
 * and adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public ProtoMessage(GeneratedMessageLite message) {
        super(message);
    }
}
