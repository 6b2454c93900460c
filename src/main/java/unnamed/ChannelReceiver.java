/*
 * Receives from a segmented Channel. receiveFromChannel returns true when an element is available
 * and false when the channel closed with no cause. It rethrows the close cause when there is one,
 * and otherwise suspends. Each attempt claims a global receive index, splits it into a segment id
 * and a cell index, and asks channel.updateCellReceive what happened to that cell. The received
 * element is kept in state, and CLOSED is kept there once the channel is finished. While the
 * caller is suspended, the acquired continuation sits in continuation, so handleCancel can forward
 * to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements SegmentWaiter {
    /**
     * Non-null only between acquiring a continuation and the point where the wait is settled; it
     * is reset to null when an element or close is found.
     */
    public Waiter continuation;
    public final Channel channel;
    /**
     * Holds the last received element, or one of the EMPTY / CLOSED sentinels; any other value
     * means an element is already buffered.
     */
    public Object state;

    public ChannelReceiver(Channel channel) {
        this.channel = channel;
        // Starting at EMPTY forces the first receiveFromChannel call to go to the channel rather
        // than report a buffered element.
        this.state = ChannelSentinels.EMPTY;
    }

    @Override // unnamed.SegmentWaiter
    public final void handleCancel(BaseSegment segment, int index) {
        Waiter waiter = this.continuation;
        if (waiter != null) {
            waiter.handleCancel(segment, index);
        }
    }

    /**
     * Returns a Boolean, or whatever acquireContinuation.getResult() yields when it had to
     * suspend. If state already holds an element, the outer if is skipped and true is returned
     * without touching the channel.
     */
    public final Object receiveFromChannel(SuspendContinuation suspendContinuation) {
        try {
            Object current = this.state;
            boolean hasNext = true;
            // CLOSED is re-checked against the channel here instead of being answered from the
            // cache.
            if (current == ChannelSentinels.EMPTY || current == ChannelSentinels.CLOSED) {
                AtomicReferenceFieldUpdater updater = Channel.segmentUpdater;
                Channel channel = this.channel;
                Segment segment = (Segment) updater.get(channel);
                while (true) {
                    // The close check comes before claiming an index, so a closed channel ends the
                    // loop without consuming a receive slot.
                    if (channel.isClosedForReceive(Channel.receiversCounter.get(channel), true)) {
                        this.state = ChannelSentinels.CLOSED;
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int mode = StackRecovery.mode;
                            throw closeCause;
                        }
                        hasNext = false;
                        break;
                    }
                    // The index is claimed atomically, so concurrent receivers never get the same
                    // cell. For example, if SEGMENT_SIZE were 32, index 70 maps to segment 70/32 =
                    // 2 and cell 70%32 = 6.
                    long andIncrement = Channel.receiversIndex.getAndIncrement(channel);
                    long j = ChannelSentinels.SEGMENT_SIZE;
                    long j2 = andIncrement / j;
                    int i = (int) (andIncrement % j);
                    Segment segment2;
                    if (segment.id != j2) {
                        segment2 = channel.findSegment(j2, segment);
                        // A null segment from findSegment means this index cannot be served there,
                        // so a fresh index is claimed on the next pass.
                        if (segment2 == null) {
                            continue;
                        }
                    } else {
                        segment2 = segment;
                    }
                    Object updateCellReceive = channel.updateCellReceive(segment2, i, andIncrement, null);
                    // The first attempt passes a null waiter, so it can only take an element or
                    // report RETRY/SUSPENDED; RESUMED is treated as unreachable at the end of this
                    // loop.
                    if (updateCellReceive != ChannelSentinels.RESUMED) {
                        if (updateCellReceive == ChannelSentinels.RETRY) {
                            // The segment is released only when the claimed index is below
                            // channel.receivers(); the loop then retries from this segment.
                            if (andIncrement < channel.receivers()) {
                                segment2.release();
                            }
                            segment = segment2;
                            continue;
                        }
                        if (updateCellReceive == ChannelSentinels.SUSPENDED) {
                            // The continuation is acquired only once the cell asked to wait, so
                            // the fast path never allocates one.
                            Waiter acquireContinuation = AppUtils.acquireContinuation(Preconditions3.intercepted(suspendContinuation));
                            awaitResult: {
                                try {
                                    // Set before the second updateCellReceive call, which receives
                                    // this receiver as the waiter, so handleCancel can already
                                    // reach the continuation if that call installs it.
                                    this.continuation = acquireContinuation;
                                    Object updateCellReceive2 = channel.updateCellReceive(segment2, i, andIncrement, this);
                                    if (updateCellReceive2 == ChannelSentinels.RESUMED) {
                                        // RESUMED here means the receiver was installed in the
                                        // cell; handleCancel hands that segment and cell to the
                                        // continuation, and the caller stays suspended.
                                        handleCancel(segment2, i);
                                    } else {
                                        if (updateCellReceive2 == ChannelSentinels.RETRY) {
                                            if (andIncrement < channel.receivers()) {
                                                segment2.release();
                                            }
                                            Segment segment3 = (Segment) Channel.segmentUpdater.get(channel);
                                            while (true) {
                                                // Same claim loop as above, but every attempt now
                                                // passes this as the waiter, and results are
                                                // delivered through the continuation instead of the
                                                // return value.
                                                if (channel.isClosedForReceive(Channel.receiversCounter.get(channel), true)) {
                                                    Waiter waiter = this.continuation;
                                                    waiter.getClass();
                                                    this.continuation = null;
                                                    this.state = ChannelSentinels.CLOSED;
                                                    Throwable closeCause2 = channel.getCloseCause();
                                                    if (closeCause2 == null) {
                                                        // A close without cause resumes with FALSE, and a
                                                        // close with a cause resumes with a ChannelFailure
                                                        // wrapping it; both skip the tryResume(TRUE) below.
                                                        waiter.resumeWith(Boolean.FALSE);
                                                        break awaitResult;
                                                    }
                                                    waiter.resumeWith(new ChannelFailure(closeCause2));
                                                    break awaitResult;
                                                }
                                                long andIncrement2 = Channel.receiversIndex.getAndIncrement(channel);
                                                long j3 = ChannelSentinels.SEGMENT_SIZE;
                                                long j4 = andIncrement2 / j3;
                                                int i2 = (int) (andIncrement2 % j3);
                                                Segment segment4;
                                                if (segment3.id != j4) {
                                                    segment4 = channel.findSegment(j4, segment3);
                                                    if (segment4 == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    segment4 = segment3;
                                                }
                                                Object updateCellReceive3 = channel.updateCellReceive(segment4, i2, andIncrement2, this);
                                                if (updateCellReceive3 == ChannelSentinels.RESUMED) {
                                                    handleCancel(segment4, i2);
                                                    break awaitResult;
                                                }
                                                if (updateCellReceive3 == ChannelSentinels.RETRY) {
                                                    if (andIncrement2 < channel.receivers()) {
                                                        segment4.release();
                                                    }
                                                    segment3 = segment4;
                                                    continue;
                                                }
                                                if (updateCellReceive3 == ChannelSentinels.SUSPENDED) {
                                                    // Once this receiver is passed as the waiter, a
                                                    // SUSPENDED result is treated as impossible.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // Any other result is the element itself: it is
                                                // buffered in state and the loop exits to resume the
                                                // caller with TRUE.
                                                segment4.release();
                                                this.state = updateCellReceive3;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            segment2.release();
                                            this.state = updateCellReceive2;
                                            this.continuation = null;
                                        }
                                        // Reached only when an element was stored in state, either
                                        // directly at the second attempt or by the retry loop.
                                        acquireContinuation.tryResume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // On any failure during registration, the continuation is
                                    // cancelled before the throwable propagates.
                                    acquireContinuation.cancel();
                                    throw th;
                                }
                            }
                            // Returns the suspension result of the continuation, which holds the
                            // resumed value if it was already completed above.
                            return acquireContinuation.getResult();
                        }
                        // A plain element on the first attempt: the segment is released and the
                        // element is buffered in state, so the method returns true.
                        segment2.release();
                        this.state = updateCellReceive;
                        break;
                    }
                    ThrowHelper.throwIllegalState("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable undeclared) {
            // Lets the channel's close cause, which may be a checked exception, escape a method
            // that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
