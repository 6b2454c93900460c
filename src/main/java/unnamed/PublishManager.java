/*
 * Posts each report to ExecutorHolder.handler, so callers may report from worker threads while
 * PublishResultRunnable works with the holder on that handler's thread. The code passed with each
 * report, 0, 1 or 2, tells the runnable which kind of string it carries.
 */
package unnamed;

/**
 * The publish steps report here from any thread; each report runs on the main thread as a
 * PublishResultRunnable: a failure (0), a status line (1) or the published drawing's id.
 */
public final class PublishManager {
	public final ActivityHolder holder;

	public PublishManager(ActivityHolder holder) {
		this.holder = holder;
	}

	public void onProgress(String message) {
		ExecutorHolder.handler.post(new PublishResultRunnable(holder, message, 1));
	}

	public void onFailure(String message) {
		ExecutorHolder.handler.post(new PublishResultRunnable(holder, message, 0));
	}

	public void onSuccess(String drawingId) {
		ExecutorHolder.handler.post(new PublishResultRunnable(holder, drawingId, 2));
	}
}
