/*
 * Task that, under the owner ServiceConnector's lock, registers its completion source as pending,
 * attaches a completion listener to it, counts the connect, and then runs the wrapped request. The
 * request runs while the lock is still held.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends AsyncTaskRunnable {
    public final ServiceConnector owner;
    public final TaskCompletionSource taskSource;
    public final AsyncTaskRunnable request;

    public ConnectTask(ServiceConnector owner, TaskCompletionSource completionSource, TaskCompletionSource taskSource, AsyncTaskRunnable request) {
        super(completionSource);
        this.owner = owner;
        this.taskSource = taskSource;
        this.request = request;
    }

    @Override
    public final void doWork() {
        synchronized (this.owner.lock) {
            ServiceConnector owner = this.owner;
            TaskCompletionSource taskSource = this.taskSource;
            owner.pendingTasks.add(taskSource);
            taskSource.getTask().addOnCompleteListener(new TaskCompleteListener(owner, taskSource, 0));
            // getAndIncrement returns the count before this call: the first call sees 0 and logs
            // nothing, and the second sees 1 and logs.
            if (this.owner.connectCount.getAndIncrement() > 0) {
                this.owner.logger.log("Already connected to the service.");
            }
            ServiceConnector.runTask(this.owner, request);
        }
    }
}
