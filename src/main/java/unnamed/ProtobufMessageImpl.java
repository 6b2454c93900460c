/*
 * A GeneratedMessageLite.Builder with no members of its own, built over the message passed in.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtobufMessageImpl extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtobufMessageImpl(GeneratedMessageLite sVar) {
        super(sVar);
    }
}
