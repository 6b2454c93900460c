// Stand-in for a renamed internal of Firebase Crashlytics: the worker that runs submitted jobs one
// at a time, in order, on its own thread.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskSubmitter {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "crash-common-worker");
        thread.setDaemon(true);
        return thread;
    });

    public Task<Void> submit(Runnable job) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                job.run();
                source.setResult(null);
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
