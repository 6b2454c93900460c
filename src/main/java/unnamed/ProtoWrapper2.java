/*
 * Protobuf lite builder that adds nothing beyond passing its default message instance to the
 * superclass builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoWrapper2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoWrapper2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
