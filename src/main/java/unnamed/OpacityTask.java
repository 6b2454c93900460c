/*
 * Holds a remote layer opacity change until it runs, then wraps it in a LayerOpacityElement and
 * passes it to manager.applyRemote; the values are captured at construction.
 */
package unnamed;

/** A remote layer opacity change, on the main thread. */
public final class OpacityTask implements Runnable {
	public final CollabManager manager;
	public final long timestamp;
	public final String layerId;
	public final float opacity;

	public OpacityTask(CollabManager manager, long timestamp, String layerId, float opacity) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.layerId = layerId;
		this.opacity = opacity;
	}

	@Override
	public final void run() {
		manager.applyRemote(new LayerOpacityElement(timestamp, layerId, opacity));
	}
}
