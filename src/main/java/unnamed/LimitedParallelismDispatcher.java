package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Queues tasks and runs them on the backing dispatcher with at most
 * {@code parallelism} workers at a time.
 */
public final class LimitedParallelismDispatcher extends je0 implements xp0 {
    /**
     * Delay calls go to the backing dispatcher if it implements xp0, otherwise to
     * MainDispatcherHolder.defaultDelay.
     */
    public final xp0 delay;

    public final je0 dispatcher;
    public final int parallelism;
    public final String name;

    // Number of currently executing workers
    private volatile int runningWorkers$volatile;
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(
            LimitedParallelismDispatcher.class,
            "runningWorkers$volatile");

    public final TaskQueue queue; // pending tasks
    public final Object lock; // guards the worker counter together with the queue check

    public LimitedParallelismDispatcher(je0 dispatcher, int parallelism, String name) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.name = name;
        xp0 impl = dispatcher instanceof xp0 ? (xp0) dispatcher : null;
        this.delay = impl == null ? MainDispatcherHolder.defaultDelay : impl;
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    @Override
    public final qu0 e(long timeMillis, mz3 block, he0 context) {
        return delay.e(timeMillis, block, context);
    }

    @Override
    public final void f(long timeMillis, gy continuation) {
        delay.f(timeMillis, continuation);
    }

    @Override
    public final String toString() {
        return name != null ? name : (dispatcher + ".limitedParallelism(" + parallelism + ")");
    }

    /**
     * Adds a task to the queue of this dispatcher and, if the current
     * parallelism limit is not reached, sends a worker to the backing dispatcher.
     */
    @Override
    public final void v(he0 context, Runnable block) {
        // The task is queued before the limit check. A worker leaving at this moment sees it in
        // nextTask's locked size check and keeps its slot.
        queue.add(block);
        // A stale read here costs at most one early return that the leaving worker covers.
        if (runningWorkersUpdater.get(this) >= parallelism) return; // Limit is reached
        // Otherwise, try to dispatch next task
        if (tryAcquireSlot()) {
            // The slot was acquired above. If another worker drained the queue, nextTask returns
            // null and has already released that slot.
            Runnable task = nextTask();
            if (task != null) {
                DeferredAction workerBlock = new DeferredAction(3,this,task);
                dispatcher.v(this, workerBlock);
            }
        }
    }

    /**
     * Same as {@link #v(he0, Runnable)}, but hands the worker to the backing dispatcher's {@code w}.
     */
    @Override
    public final void w(he0 context, Runnable block) {
        queue.add(block);
        if (runningWorkersUpdater.get(this) >= parallelism) return; // Limit is reached
        if (tryAcquireSlot()) {
            Runnable task = nextTask();
            if (task != null) {
                DeferredAction workerBlock = new DeferredAction(3,this,task);
                dispatcher.w(this, workerBlock);
            }
        }
    }

    /**
     * Returns the next task from the internal queue.
     * Returns `null` when there is no more work left
     */
    public final Runnable nextTask() {
        // The caller must hold a slot. A null return means the slot was released.
        while (true) {
            // Return the next task while holding a running slot
            Runnable runnable = (Runnable) queue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (lock) {
                // Release a worker slot
                runningWorkersUpdater.decrementAndGet(this);
                if (queue.size() == 0) {
                    return null;
                }
                // Acquired a slot again, continue polling
                runningWorkersUpdater.incrementAndGet(this);
            }

        }
    }

    /**
     * Check and increment share the lock, so the count never exceeds parallelism.
     */
    public final boolean tryAcquireSlot() {
        AtomicIntegerFieldUpdater inDispatchLoop = runningWorkersUpdater;
        LimitedParallelismDispatcher limitedDispatcher = this;
        synchronized(this.lock) {
            int workers = inDispatchLoop.get(limitedDispatcher);
            if (workers < parallelism) {
                inDispatchLoop.incrementAndGet(limitedDispatcher);
                return true;
            } else {
                return false;
            }
        }
    }
}
