/*
 * Copies manager.sentCount into the progressFlow of the view model held by manager.canvas; nothing
 * happens while canvas is null.
 */
package unnamed;

/** Shows the session's sent action count after a write, on the main thread. */
public final class NotifyTask implements Runnable {
	public final CollabManager manager;
	public final int kind;

	public NotifyTask(CollabManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public final void run() {
		if (manager.canvas != null) {
			((CollabViewModel) manager.canvas.target).progressFlow.setValue(manager.sentCount);
		}
	}
}
