// Stand-in for a renamed internal of Firebase: the executor that runs a job at once on the
// calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    @Override
    public void execute(Runnable job) {
        job.run();
    }
}
