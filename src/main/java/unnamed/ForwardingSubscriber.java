/*
 * Sits between an upstream source and a ResultCallback, forwarding items and terminal signals so
 * the downstream never receives them at the same time. The AtomicInteger value is a work counter.
 * onNext claims it by moving it from 0 to 1, and onError and onComplete increment it, so whichever
 * side finds the other active leaves the terminal signal for that side to deliver. Demand
 * requested before an upstream exists piles up in requested and is flushed once onSubscribe stores
 * the subscription. Only the first onSubscribe call is accepted.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ForwardingSubscriber extends AtomicInteger implements ResultCallback, FlowSubscription {
    public final ResultCallback downstream;
    public final ErrorHolder errors;
    public final AtomicLong requested;
    public final AtomicReference upstream;
    public final AtomicBoolean subscribed;
    /**
     * Set by either terminal signal; once it is true, cancel no longer reaches upstream.
     */
    public volatile boolean done;

    public ForwardingSubscriber(ResultCallback downstream) {
        this.downstream = downstream;
        this.errors = new ErrorHolder();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void onComplete() {
        done = true;
        ResultCallback downstream = this.downstream;
        ErrorHolder errorHolder = this.errors;
        // A zero counter means no onNext is running, so the terminal signal is delivered here. A
        // nonzero counter means the running onNext delivers it on exit.
        if (this.getAndIncrement() == 0) {
            Throwable ex = ErrorTermination.terminate(errorHolder);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public final void cancel() {
        if (done)
            return;

        SubscriptionUtil.cancel(this.upstream);
    }

    @Override
    public final void onNext(Object sketchesJson) {
        // Items that arrive while the counter is nonzero, because of a concurrent onNext or after
        // a terminal signal, are dropped.
        boolean condition = this.get() != 0;
        if (condition || !this.compareAndSet(0, 1))
            return;

        ResultCallback downstream = this.downstream;

        downstream.onNext(sketchesJson);

        // A nonzero result means a terminal signal arrived during downstream.onNext. For example,
        // onNext holds 1, onComplete raises it to 2, and decrementAndGet returns 1, so this thread
        // emits the terminal event.
        if (this.decrementAndGet() != 0) {
            ErrorHolder errors = this.errors;
            Throwable ex = ErrorTermination.terminate(errors);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public final void request(long sketchesJson) {
        // Zero or negative demand cancels upstream and is reported downstream as an error through
        // onError, so it obeys the same serialization.
        if (sketchesJson <= 0) {
            cancel();
            onError(new IllegalArgumentException(MessageFormatter.concatWithNumber("§3.9 violated: positive request amount required but it was ", sketchesJson)));
            return;
        }

        AtomicReference upstream = this.upstream;
        FlowSubscription current = (FlowSubscription) upstream.get();
        if (current != null) {
            current.request(sketchesJson);
        } else if (SubscriptionUtil.validate(sketchesJson)) {
            AtomicLong requested = this.requested;
            FlowControlBase.addRequested(requested, sketchesJson);
            // The reference is read again after adding because onSubscribe may have stored the
            // upstream in between. Whichever side's getAndSet(0) sees the pending amount sends it,
            // so it is requested once.
            FlowSubscription latest = (FlowSubscription) upstream.get();
            if (latest != null) {
                long andSet = requested.getAndSet(0L);
                if (andSet != 0L) {
                    latest.request(andSet);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(FlowSubscription sketchesJson) {
        if (this.subscribed.compareAndSet(false, true)) {
            this.downstream.onSubscribe(this);
            // After the subscription is stored, any demand collected earlier by request is handed
            // to it.
            if (SubscriptionUtil.setOnce(this.upstream, sketchesJson)) {
                long andSet = this.requested.getAndSet(0L);
                if (andSet != 0L) {
                    sketchesJson.request(andSet);
                }
            }
        } else {
            // A second subscription is cancelled together with the current upstream, and the
            // violation goes downstream as an error.
            sketchesJson.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public final void onError(Throwable error) {
        done = true;
        ResultCallback downstream = this.downstream;
        ErrorHolder errorHolder = this.errors;
        // When addThrowable returns false, the error is passed to Assertions.reportUnhandled
        // instead of downstream.
        if (ErrorTermination.addThrowable(errorHolder, error)) {
            // Only the caller that moves the counter from 0 delivers the error; otherwise the
            // running onNext picks it up.
            if (this.getAndIncrement() == 0) {
                downstream.onError(ErrorTermination.terminate(errorHolder));
            }
        } else {
            Assertions.reportUnhandled(error);
        }
    }
}
