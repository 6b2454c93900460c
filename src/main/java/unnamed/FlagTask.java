package unnamed;

/** A remote layer visibility (kind 0) or lock (kind 1) change, on the main thread. */
public final class FlagTask implements Runnable {
	public final CollabManager manager;
	public final long timestamp;
	public final String layerId;
	public final boolean value;
	public final int kind;

	public FlagTask(CollabManager manager, long timestamp, String layerId, boolean value, int kind) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.layerId = layerId;
		this.value = value;
		this.kind = kind;
	}

	@Override
	public final void run() {
		if (kind == 0) {
			manager.applyRemote(new LayerVisibilityAction2(timestamp, layerId, value));
		} else {
			manager.applyRemote(new LayerLockAction2(timestamp, layerId, value));
		}
	}
}
