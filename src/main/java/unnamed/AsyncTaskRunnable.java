package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A runnable that reports exceptions from its work to an optional TaskCompletionSource.
 */
public abstract class AsyncTaskRunnable implements Runnable {
  private final TaskCompletionSource completionSource;

  /**
   * Constructs a runnable that has an additional TaskCompletionSource param that
   * can be set with results or exceptions.
   *
   * @param completionSource a {@link TaskCompletionSource} to link to the return task
   */
  public AsyncTaskRunnable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  /**
   * Run without setting any results or exceptions in a task.
   */
  public AsyncTaskRunnable() {
    this.completionSource = null;
  }

  /**
   * Wraps the internal runnable and sets any known exceptions.
   */
  @Override
  public final void run() {
    // Catches only Exception. Errors thrown by doWork still propagate out of run.
    try {
      doWork();
    } catch (Exception e) {
      reportFailure(e);
    }
  }

  /**
   * Null when built with the no-argument constructor.
   */
  public final TaskCompletionSource getCompletionSource() {
    return completionSource;
  }

  /**
   * trySetException leaves an already-completed task as it is and does not throw. With no source,
   * the failure is dropped.
   */
  public void reportFailure(Exception e) {
    if (completionSource != null) {
      completionSource.trySetException(e);
    }
  }

  /**
   * Runs the work; any exception is passed to {@link #reportFailure(Exception)} by {@link #run()}.
   */
  public abstract void doWork();
}
