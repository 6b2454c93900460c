/*
 * A stream listener that forwards every callback unchanged to a delegate. The one addition is in
 * onStreamClosed, which first counts the stream's result in the tracker's counters and then
 * forwards the close. Counting happens only when the tracker's ejection config has a success-rate
 * or failure-rate rule. The counters are AtomicLongs, so closes on different threads add up
 * without extra locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingForwardingListener extends FlowControlBase {
    /**
     * Receives every event; this class never drops or changes one.
     */
    public final FlowControlBase delegate;
    /**
     * Its stats supply both the ejection config checked on close and the counters that are
     * incremented.
     */
    public final RequestTracker tracker;

    @Override
    public final void onOutboundWireSize(long j) {
        this.delegate.onOutboundWireSize(j);
    }

    @Override
    public final void onOutboundUncompressedSize(long j) {
        this.delegate.onOutboundUncompressedSize(j);
    }

    @Override
    public final void onOutboundHeaders() {
        this.delegate.onOutboundHeaders();
    }

    @Override
    public final void onInboundMessage(int i) {
        this.delegate.onInboundMessage(i);
    }

    @Override
    public final void onInboundMessageRead(int i, long j, long j2) {
        this.delegate.onInboundMessageRead(i, j, j2);
    }

    @Override
    public final void onInboundWireSize(long j) {
        this.delegate.onInboundWireSize(j);
    }

    @Override
    public final void onInboundUncompressedSize(long j) {
        this.delegate.onInboundUncompressedSize(j);
    }

    @Override
    public final void onStreamClosed(CloseStatus closeStatus) {
        CallStats stats = this.tracker.stats;
        // Any status that is not OK counts as a failure.
        boolean ok = closeStatus.isOk();
        EjectionConfig config = stats.config;
        // results are only counted when an ejection rule is configured
        if (config.successRateEjection != null || config.failureRateEjection != null) {
            CallCounter counter = stats.counter;
            if (ok) {
                ((AtomicLong) counter.successCount).getAndIncrement();
            } else {
                ((AtomicLong) counter.failureCount).getAndIncrement();
            }
        }
        // The delegate is told of the close only after the count is updated.
        this.delegate.onStreamClosed(closeStatus);
    }

    @Override
    public final void onStreamCreated(Frame frame, HeaderBlock headers) {
        this.delegate.onStreamCreated(frame, headers);
    }

    public CountingForwardingListener(RequestTracker tracker, FlowControlBase delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public final void onPendingStream() {
        this.delegate.onPendingStream();
    }

    @Override
    public final void onOutboundMessage(int i) {
        this.delegate.onOutboundMessage(i);
    }

    @Override
    public final void onMessageSize(int i, long j) {
        this.delegate.onMessageSize(i, j);
    }

    @Override
    public final void onTrailers(HeaderBlock headers) {
        this.delegate.onTrailers(headers);
    }

    @Override
    public final void onInboundHeaders() {
        this.delegate.onInboundHeaders();
    }

    @Override
    public final String toString() {
        // Only the delegate appears in the string; the tracker is left out.
        CustomKeyStore helper = FontProviderUtil.toStringHelper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
