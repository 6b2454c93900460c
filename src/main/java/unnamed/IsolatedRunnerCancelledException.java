package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A {@link java.util.concurrent.CancellationException} that carries the
 * {@link IsolatedRunner} that was cancelled.
 */
public final class IsolatedRunnerCancelledException extends CancellationException {
	public final IsolatedRunner runner;
	/**
	 * Keeps the cancelled runner reachable so a catch block can tell which runner stopped.
	 */
	public IsolatedRunnerCancelledException(IsolatedRunner runner) {
		super("Cancelled isolated runner");
		this.runner = runner;
	}
}
