/*
 * Protobuf lite builder that passes the given message straight to the library's Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ByteStringMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public ByteStringMessage(GeneratedMessageLite builder) {
        super(builder);
    }
}
