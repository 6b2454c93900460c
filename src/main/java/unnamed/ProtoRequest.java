/*
 * Protobuf-lite builder bound to a given default message instance, adding nothing to the base
 * Builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequest extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoRequest(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
