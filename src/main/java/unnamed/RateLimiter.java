/*
 * Loads the stored rate-limit proto as a Flow. The cached flow is used when it emits; otherwise
 * the proto is read from the data store through a mode-0 handler, and either result then passes
 * through a mode-1 handler. newCounter builds a fresh counter at zero, stamped with the current
 * time.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto$Counter;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;

/**
 * Reads the stored rate limit proto through {@link AppDependency}.
 */
public final class RateLimiter {

    public static final RateLimitProto$RateLimit defaultInstance = RateLimitProto$RateLimit.getDefaultInstance();
    public final AppDependency dataStore;
    public final Clock clock;

    /**
     * Starts as an empty flow, so the first fetch falls through to the data store read.
     */
    public Flow cachedRateLimit = EmptyFlow.INSTANCE;

    public RateLimiter(AppDependency dataStore, Clock clock) {
        this.dataStore = dataStore;
        this.clock = clock;
    }

    public final Flow fetchRateLimit() {
        SketchCodec codec = Defaults.CODEC;
        Flow combined = this.cachedRateLimit
                .switchIfEmpty(
                        new FlowCombiner(
                                this.dataStore.readProto(
                                        RateLimitProto$RateLimit.parser()
                                ),
                                new RateLimitHandler(this, 0),
                                codec
                        )
                );
        return new FlowCombiner(
                combined,
                codec,
                new RateLimitHandler(this, 1)
        );
    }

    public final RateLimitProto$Counter newCounter() {
        RateLimitCounterBuilder counterBuilder = RateLimitProto$Counter.newBuilder();
        counterBuilder.setCounterValue(0L);
        // The clock is only null-checked through getClass; the timestamp comes from
        // System.currentTimeMillis.
        this.clock.getClass();
        long now = System.currentTimeMillis();
        counterBuilder.setStartTimeEpoch(now);
        return (RateLimitProto$Counter) counterBuilder.build();
    }
}
