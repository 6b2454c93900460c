/*
 * A protobuf lite builder with no behavior of its own; it passes the default message instance to
 * the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageWrapper3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageWrapper3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
