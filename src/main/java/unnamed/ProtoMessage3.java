/*
 * Protobuf lite builder whose message type is fixed by the default instance given to the
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessage3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
