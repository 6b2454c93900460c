package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Executor of mode 2: caps concurrent tasks with a semaphore.
 */
public final class BoundedExecutor implements Executor {

    public final int mode;
    /**
     * Holds the Semaphore of mode 2.
     */
    public final Object slots;
    public Executor delegate;

    public BoundedExecutor() {
        mode = 2;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        slots = new Semaphore(4);
        delegate = executor;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            default:
                // Mode 2 never blocks the caller: when all four permits are taken, or the executor
                // rejects the task, it runs on the calling thread.
                if (((Semaphore) slots).tryAcquire()) {
                    try {
                        this.delegate.execute(new TaskRunnable(16, this, command));
                    } catch (RejectedExecutionException e) {
                        // Executor already shut down or saturated; run inline on caller
                        command.run();
                    }
                } else {
                    // All slots busy — run inline on caller's thread
                    command.run();
                }
                return;
        }
    }
}
