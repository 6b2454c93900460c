/*
 * Holds two static singletons. One is a cached thread pool that adds threads on demand and reuses
 * idle ones. The other is a main-looper handler for posting results back to the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background executor, and a handler that posts back to the main thread. */
public final class ExecutorHolder {
	public static final ExecutorService executor = Executors.newCachedThreadPool();
	public static final Handler handler = new Handler(Looper.getMainLooper());

	private ExecutorHolder() {
	}
}
