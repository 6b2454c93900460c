/*
 * Holds a one-argument function whose behaviour and argument types depend on mode. Mode 0 settles
 * a pending future from a throwable or a produced result. Mode 1 reacts to a file name match by
 * collecting a flow. The default mode reports an error, closes a channel with it, and then drains
 * the channel, failing the acknowledgement of each queued update so that no caller waits forever.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LambdaHandler extends ArityFunction implements UnaryFunction {
    public final Object captured;
    public final int mode;
    public final Object owner;

    public LambdaHandler(int mode, Object owner, Object captured) {
        // The arity passed to the base is 1, matching the single invoke argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.captured = captured;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // Every mode returns this same unit value, and the caller gets nothing else from it.
        UnitResult unitResult = UnitResult.INSTANCE;
        int mode = this.mode;
        Object captured = this.captured;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                Throwable th = (Throwable) obj;
                CancellableState cancellableState = (CancellableState) owner;
                // A null throwable means normal completion, so the value is read from captured
                // instead.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        // The flag is set in each of the three outcomes before the future is
                        // touched, whether or not that future still accepts the outcome.
                        cancellableState.cancelled = true;
                        FutureHolder futureHolder = cancellableState.future;
                        // References are dropped only when cancel(true) succeeds; if the future
                        // was already settled, the fields stay as they were.
                        if (futureHolder != null && futureHolder.future.cancel(true)) {
                            cancellableState.pending = null;
                            cancellableState.future = null;
                            cancellableState.source = null;
                        }
                    } else {
                        cancellableState.cancelled = true;
                        FutureHolder futureHolder2 = cancellableState.future;
                        if (futureHolder2 != null && futureHolder2.future.setFailure(th)) {
                            cancellableState.pending = null;
                            cancellableState.future = null;
                            cancellableState.source = null;
                        }
                    }
                } else {
                    // In the success path captured must be a ResultSource and is read only here,
                    // after the null check.
                    Object result = ((ResultSource) captured).get();
                    cancellableState.cancelled = true;
                    FutureHolder futureHolder3 = cancellableState.future;
                    if (futureHolder3 != null && futureHolder3.future.setResult(result)) {
                        cancellableState.pending = null;
                        cancellableState.future = null;
                        cancellableState.source = null;
                    }
                }
                return unitResult;
            }
            case 1:
                // In mode 1 the argument is a string compared with the owner file's name; on a
                // mismatch nothing happens.
                if (Assertions.matches((String) obj, ((File) owner).getName())) {
                    WatchState watchState = (WatchState) captured;
                    // The collected value is used only to choose the path: a Failure triggers a
                    // blocking send through SendBlock mode 2, and any other value is dropped.
                    Object collected = watchState.flow.collect(unitResult);
                    if (!(collected instanceof Failure)) {
                        UnitResult sent = (UnitResult) collected;
                    } else {
                        Object blockingResult = ((ChannelOutcome) SharedUtils.blockingRun(new SendBlock(watchState, null, 2))).value;
                    }
                }
                return unitResult;
            default: {
                // The throwable may be null; the message below then falls back to a
                // CancellationException.
                Throwable th2 = (Throwable) obj;
                ((ErrorHandler) owner).invoke(th2);
                ChannelCore channel = (ChannelCore) ((SettingsTarget) captured).channel;
                channel.close(th2, false);
                UnitResult delivered;
                // Each pass polls at most one element. The loop repeats while a pass fails an
                // update and ends on the first pass that finds nothing.
                do {
                    AtomicLongFieldUpdater receivers = ChannelCore.RECEIVERS;
                    long received = receivers.get(channel);
                    AtomicLongFieldUpdater senders = ChannelCore.SENDERS;
                    long sendersState = senders.get(channel);
                    Object element;
                    poll: {
                        // Once the channel counts as closed for receiving, the poll yields a
                        // ClosedOutcome carrying the close cause.
                        if (channel.isClosed(sendersState, true)) {
                            Throwable cause = channel.closeCause();
                            element = new ClosedOutcome(cause);
                        } else {
                            Failure failed = ChannelOutcome.FAILED;
                            // the low 60 bits of the senders state hold the send counter
                            if (received < (sendersState & 0xfffffffffffffffL)) {
                                Marker marker = ChannelConstants.NO_WAITER;
                                CellSegment segment = (CellSegment) ChannelCore.RECEIVE_SEGMENT.get(channel);
                                while (true) {
                                    if (channel.isClosed(senders.get(channel), true)) {
                                        Throwable cause = channel.closeCause();
                                        element = new ClosedOutcome(cause);
                                        break poll;
                                    }
                                    // Each attempt claims a fresh receive index. If SEGMENT_SIZE
                                    // were 32, index 70 would map to segment 2, cell 6.
                                    long index = receivers.getAndIncrement(channel);
                                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                    long segmentId = index / segmentSize;
                                    int cell = (int) (index % segmentSize);
                                    if (segment.id != segmentId) {
                                        CellSegment found = channel.findSegment(segmentId, segment);
                                        // A null segment sends the loop round again with the next
                                        // index.
                                        if (found == null) {
                                            continue;
                                        }
                                        segment = found;
                                    }
                                    element = channel.receiveFromCell(segment, cell, index, marker);
                                    // A suspended result means the cell held no element; after the
                                    // cell is cleaned up, the inner loop breaks and the poll
                                    // reports failed.
                                    if (element == ChannelConstants.SUSPENDED) {
                                        WaiterHandle waiter;
                                        if ((Object) marker instanceof WaiterHandle) {
                                            waiter = (WaiterHandle) (Object) marker;
                                        } else {
                                            waiter = null;
                                        }
                                        if (waiter != null) {
                                            waiter.onCancelAt(segment, cell);
                                        }
                                        channel.awaitBufferExpansion(index);
                                        segment.onCellCleaned();
                                        break;
                                    }
                                    // RETRY tries the next index, unlinking the previous segment
                                    // only while the index is still below the sender count.
                                    if (element != ChannelConstants.RETRY) {
                                        // Any other value is the received element;
                                        // UNEXPECTED_STATE is logged and treated as no element.
                                        if (element != ChannelConstants.UNEXPECTED_STATE) {
                                            segment.clearPrev();
                                            break poll;
                                        }
                                        Logs.error("unexpected");
                                        element = null;
                                        break poll;
                                    }
                                    if (index < channel.sendersCount()) {
                                        segment.clearPrev();
                                    }
                                }
                            }
                            element = failed;
                        }
                    }
                    // Failure becomes null, so a failed poll ends the outer loop.
                    if (element instanceof Failure) {
                        element = null;
                    }
                    // Each drained update's ack fails with the close cause, and a non-null
                    // delivered keeps the drain going.
                    if (element != null) {
                        ((UpdateMessage) element).ack
                                .failWith(th2 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th2);
                        delivered = unitResult;
                    } else {
                        delivered = null;
                    }
                } while (delivered != null);
                return unitResult;
            }
        }
    }
}
