/*
 * Blocks its thread for delayMs, so it has to run off the main thread, and then calls retry.start
 * with the stored count.
 */
package unnamed;

/** Waits delayMs on its own thread, then starts the retry with its number. */
public final class DelayedRetry implements Runnable {
	public final long delayMs;
	public final PlaybackStarter retry;
	public final int retryCount;

	public DelayedRetry(long delayMs, PlaybackStarter retry, int retryCount) {
		this.delayMs = delayMs;
		this.retry = retry;
		this.retryCount = retryCount;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delayMs);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		retry.start(retryCount);
	}
}
