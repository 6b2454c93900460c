/*
 * Runs a callable through a CancellableTask held in a volatile field. run executes the held task
 * and then drops it. afterDone interrupts it when wasInterrupted reports true, and pendingToString
 * shows it while it is held.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class InterruptibleFutureTask extends gg1 implements RunnableFuture {
    public volatile CancellableTask task;

    public InterruptibleFutureTask(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    /**
     * Leaves task null, so run does nothing until a task is set.
     */
    public InterruptibleFutureTask() {
    }

    @Override
    public final void afterDone() {
        super.afterDone();
        if (wasInterrupted()) {
            // Read into a local because run on another thread may null the field in between.
            CancellableTask task = this.task;
            if (task != null) {
                task.interrupt();
            }
        }
        // Clearing the field releases the task and its callable, so a later run does nothing.
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        CancellableTask task = this.task;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        CancellableTask task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }
}
