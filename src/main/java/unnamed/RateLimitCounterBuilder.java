/*
 * Builds a rate-limit Counter protobuf message. Each mutator first calls copyOnWrite, so a message
 * already built from this builder stays unchanged, then forwards to the matching setter or clear
 * method on the wrapped Counter instance.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.firebase.inappmessaging.internal.RateLimitProto$Counter;
import com.google.protobuf.GeneratedMessageLite;

public final class RateLimitCounterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void clearCounterValue() {
        copyOnWrite();
        ((RateLimitProto$Counter) instance).clearValue();
    }

    public final void setStartTimeEpoch(long startTimeEpoch) {
        copyOnWrite();
        ((RateLimitProto$Counter) instance).setStartTimeEpoch(startTimeEpoch);
    }

    public final void setCounterValue(long value) {
        copyOnWrite();
        ((RateLimitProto$Counter) instance).setValue(value);
    }

    /**
     * The superclass starts from the given default instance as the message being built.
     */
    public RateLimitCounterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
