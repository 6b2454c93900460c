/*
 * Protobuf-lite builder created from a default message instance; it adds nothing to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoResponse extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoResponse(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
