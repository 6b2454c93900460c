/*
 * A protobuf lite builder built on a given message instance, adding no behaviour of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LiteMessage(GeneratedMessageLite stream) {
        super(stream);
    }
}
