/*
 * Carries one remote layer addition, captured at construction, and when run applies it to
 * CollabManager as a LayerAddAction2 with the same index, timestamp, id and name.
 */
package unnamed;

/** A remote new layer, on the main thread. */
public final class AddLayerTask implements Runnable {
	public final int index;
	public final long timestamp;
	public final CollabManager manager;
	public final String layerId;
	public final String name;

	public AddLayerTask(int index, long timestamp, CollabManager manager, String layerId, String name) {
		this.index = index;
		this.timestamp = timestamp;
		this.manager = manager;
		this.layerId = layerId;
		this.name = name;
	}

	@Override
	public final void run() {
		manager.applyRemote(new LayerAddAction2(index, timestamp, layerId, name));
	}
}
