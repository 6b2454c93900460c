package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no state; it only passes its base to GeneratedMessageLite.Builder.
 */
public final class BaseProtoMessageC extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BaseProtoMessageC(GeneratedMessageLite baseIn) {
        super(baseIn);
    }
}
