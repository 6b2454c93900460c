package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no state; it only passes its base to GeneratedMessageLite.Builder.
 */
public final class BaseProtoMessageB extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BaseProtoMessageB(GeneratedMessageLite baseIn) {
        super(baseIn);
    }
}
