/*
 * Runs a Runnable as a Callable while tracking the Future that schedules it, so the work can be
 * cancelled before or after that Future is known. The reference holds that Future or one of two
 * markers: FINISHED once call ends, DISPOSED after dispose.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunnableTask extends AtomicReference implements Callable, Cancelable {
    /**
     * Two distinct FutureTask instances used only as markers and compared by identity.
     */
    public static final FutureTask DISPOSED;
    public static final FutureTask FINISHED;
    public final Runnable runnable;
    public Thread runner;

    static {
        NoOpTask task = Logger2.NO_OP_TASK;
        FINISHED = new FutureTask(task, null);
        DISPOSED = new FutureTask(task, null);
    }

    public DisposableRunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future future) {
        Future future2;
        do {
            future2 = (Future) get();
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == DISPOSED) {
                // Disposal came first, so the new Future is cancelled at once; interruption is
                // skipped when the running task itself is the caller.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(future2, future));
    }

    @Override
    public final void dispose() {
        Future future = (Future) get();
        FutureTask futureTask = FINISHED;
        // If no Future was set yet it is null, and the DISPOSED mark alone makes a later setFuture
        // cancel the incoming Future.
        if (future != futureTask && future != DISPOSED && compareAndSet(future, DISPOSED) && future != null) {
            future.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public final Object call() {
        FutureTask futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            return null;
        } finally {
            // Runs even when the Runnable throws and overwrites any earlier state, DISPOSED
            // included, so a later setFuture leaves its Future alone.
            lazySet(futureTask);
            this.runner = null;
        }
    }
}
