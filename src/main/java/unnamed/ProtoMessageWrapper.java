/*
 * Protobuf lite builder that starts from the given default message instance and adds no behavior
 * of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
