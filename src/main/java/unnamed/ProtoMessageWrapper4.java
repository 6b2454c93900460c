/*
 * Protobuf lite builder that starts from the message it is given and adds no behavior of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageWrapper4 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageWrapper4(GeneratedMessageLite message) {
        super(message);
    }
}
