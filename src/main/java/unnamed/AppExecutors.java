package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public abstract class AppExecutors {
    /**
     * Runs submitted work on the Android main thread.
     */
    public static final Executor mainExecutor = TaskExecutors.MAIN_THREAD;
    public static final TaskLogger logger = new TaskLogger();
    /**
     * One shared instance, created once when the class is initialized.
     */
    public static final BoundedExecutor taskQueue;

    static {
        // Reads AsyncTask's thread pool executor; the value itself is not used.
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        taskQueue = new BoundedExecutor();
    }
}
