package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Executor with three modes: 0 takes its executor lazily from a resource pool,
 * 1 reports a rejected task to a future, 2 caps concurrent tasks with a semaphore.
 */
public final class BoundedExecutor implements Executor {

    public final int mode;
    /**
     * Holds a Semaphore, a ResultFuture or a ResourcePool, matching mode 2, 1 or 0.
     */
    public final Object slots;
    public Executor delegate;

    public BoundedExecutor() {
        mode = 2;
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        slots = new Semaphore(4);
        delegate = executor;
    }

    public BoundedExecutor(Executor delegate, ResultFuture future) {
        mode = 1;
        this.delegate = delegate;
        this.slots = future;
    }

    public BoundedExecutor(ResourcePool executorPool) {
        mode = 0;
        Checks.checkNotNull(executorPool, "executorPool");
        this.slots = executorPool;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                {
                    Executor executor;
                    // Only the first caller acquires the pooled executor; the lock makes
                    // concurrent first calls share one instance. The task runs outside the lock,
                    // so a slow execute never blocks other callers.
                    synchronized (this) {
                        if (this.delegate == null) {
                            Executor pooled = (Executor) ResourceRegistry.acquire((PooledResource) ((ResourcePool) slots).resource);
                            Checks.checkNotNullFormat("%s.getObject()", pooled, this.delegate);
                            this.delegate = pooled;
                        }
                        executor = this.delegate;
                    }
                    executor.execute(command);
                    return;
                }
            case 1:
                // Mode 1 never throws rejection to the caller; the exception is set on the future.
                try {
                    this.delegate.execute(command);
                } catch (RejectedExecutionException e) {
                    ((ResultFuture) slots).setException(e);
                }
                return;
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
