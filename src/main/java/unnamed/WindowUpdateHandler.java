/*
 * Accumulates window-update byte counts for an outbound stream while no stream is active, charging
 * growth against a per-stream limit and a shared channel counter. The unlocked check is repeated
 * under outbound.lock. When a limit has been exceeded, a commit task is built inside the lock and
 * run after the lock is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class WindowUpdateHandler extends FlowControlBase {
    public final OutboundStream outbound;
    public final FlowState flowState;
    public long pendingBytes;

    public WindowUpdateHandler(OutboundStream outboundStream, FlowState flowState) {
        this.outbound = outboundStream;
        this.flowState = flowState;
    }

    @Override
    public final void onWindowUpdate(long bytes) {
        CommitTask commitTask;
        if (this.outbound.state.activeStream == null) {
            Object lock = this.outbound.lock;
            synchronized (lock) {
                if (this.outbound.state.activeStream != null || this.flowState.closed) {
                    return;
                }
                // Example: with pendingBytes 100, an update of 50 and bufferUsed 120, the total of
                // 150 exceeds 120, so 30 is added to the shared counter and bufferUsed becomes
                // 150. A total at or below bufferUsed is stored, and the method returns.
                long total = this.pendingBytes + bytes;
                this.pendingBytes = total;
                long used = this.outbound.bufferUsed;
                if (total <= used) {
                    return;
                }
                if (total > this.outbound.bufferLimit) {
                    this.flowState.limitExceeded = true;
                } else {
                    long addAndGet = ((AtomicLong) this.outbound.channelBuffer.value).addAndGet(total - used);
                    this.outbound.bufferUsed = this.pendingBytes;
                    if (addAndGet > this.outbound.channelBufferLimit) {
                        this.flowState.limitExceeded = true;
                    }
                }
                FlowState flowState = this.flowState;
                commitTask = flowState.limitExceeded ? this.outbound.commit(flowState) : null;
            }
            if (commitTask != null) {
                commitTask.run();
            }
        }
    }
}
