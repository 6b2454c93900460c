/*
 * Protobuf lite builder that only passes the given default message to GeneratedMessageLite.Builder
 * and adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public ProtoRecord(GeneratedMessageLite message) {
        super(message);
    }
}
