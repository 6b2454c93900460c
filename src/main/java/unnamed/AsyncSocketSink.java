/*
 * Buffers outgoing bytes under a shared lock and hands writing, flushing and closing to a serial
 * executor as task objects. Caller threads decide under the lock whether a task is needed and set
 * a flag before posting, so further calls post nothing while that flag stays set. becomeConnected
 * supplies the delegate and socket. Once the running byte total passes maxBufferSize, write closes
 * the socket instead of posting a write.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class AsyncSocketSink implements DataSink {
    /**
     * Guards buffer, the byte counters and the writeInProgress, flushing and writeScheduled flags
     * against concurrent callers.
     */
    public final Object lock = new Object();
    public final SerialExecutor executor;
    public final TransportErrorHandler errorHandler;
    public final SegmentBuffer buffer = new SegmentBuffer();
    public final int maxBufferSize;
    public boolean writeInProgress = false;
    public boolean flushing = false;
    public boolean closed = false;
    public boolean writeScheduled;
    public int pendingByteCount;
    public int totalByteCount;
    public ConnectedSink sinkDelegate;
    public Socket socket;

    public AsyncSocketSink(SerialExecutor executor, TransportErrorHandler errorHandler) {
        CommonUtils.checkNotNull(executor, "executor");
        this.executor = executor;

        this.errorHandler = errorHandler;
        this.maxBufferSize = 10000;
    }

    public final void becomeConnected(ConnectedSink sink, Socket socket) {
        // Throws with this message if a delegate is already set, so the delegate and socket are
        // assigned only once.
        CommonUtils.checkStateMessage("AsyncSink's becomeConnected should only be called once.", this.sinkDelegate == null);

        this.sinkDelegate = sink;
        this.socket = socket;
    }

    @Override
    public final void close() {
        // A second close does nothing, so only one close task (kind 2) is posted.
        if (!this.closed) {
            this.closed = true;
            this.executor.execute(new DeferredTask(this, 2));
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            LogSink.report("closed");
        } else {
            PerfTrace.startTask();
            try {
                synchronized (this.lock) {
                    // A pending flush absorbs this one; the flag is set inside the lock so two
                    // racing callers can't both post a flush task.
                    if (this.flushing) {
                        return;
                    } else {
                        this.flushing = true;
                    }
                }
                this.executor.execute(new AsyncSinkTask(this, 1));
            } finally {
                PerfTrace.impl.getClass();
            }
        }
    }

    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void write(long j, SegmentBuffer okBuffer) {
        if (this.closed) {
            LogSink.report("closed");
        } else {
            PerfTrace.startTask();
            try {
                boolean closeSocket;
                synchronized (this.lock) {
                    this.buffer.write(j, okBuffer);

                    int i = this.pendingByteCount;

                    this.totalByteCount += i;

                    this.pendingByteCount = 0;

                    // Example: with totalByteCount at 10,001 and no write scheduled, the 10000
                    // limit is exceeded, so writeScheduled is set and the socket is closed.
                    if (!this.writeScheduled && this.totalByteCount > this.maxBufferSize) {
                        this.writeScheduled = true;
                        closeSocket = true;
                    } else {
                        // No write task is posted while one is running, while a flush is pending,
                        // or when nothing is buffered.
                        if (this.writeInProgress || this.flushing || this.buffer.size() <= 0L) {
                            return;
                        }
                        this.writeInProgress = true;
                        closeSocket = false;
                    }
                }
                // Too much queued: drop the connection instead of scheduling a write.
                if (closeSocket) {
                    try {
                        // Closed outside the lock; an IOException goes to errorHandler, not to the
                        // caller.
                        this.socket.close();
                    } catch (IOException e) {
                        this.errorHandler.onException(e);
                    }
                    return;
                }

                this.executor.execute(new AsyncSinkTask(this, 0));
            } finally {
                PerfTrace.impl.getClass();
            }
        }
    }
}
