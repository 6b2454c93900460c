/*
 * Posted to run later; when run, it pushes one step value to the manager's canvas.
 */
package unnamed;

/** Hands the session's new step to its view model, on the main thread. */
public final class ScaleTask implements Runnable {
	public final int scale;
	public final int kind;
	public final CollabManager manager;

	public ScaleTask(int scale, int kind, CollabManager manager) {
		this.scale = scale;
		this.kind = kind;
		this.manager = manager;
	}

	@Override
	public final void run() {
		// When no canvas is set, the value is dropped rather than stored.
		if (manager.canvas != null) {
			manager.canvas.setScale(scale);
		}
	}
}
