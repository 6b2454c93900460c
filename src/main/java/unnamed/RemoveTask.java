/*
 * Wraps a remote removal so it can be posted and later fed through the manager's remote path as an
 * action stamped with the given timestamp.
 */
package unnamed;

/** A remote removal of an object (kind 0) or a layer (kind 1), on the main thread. */
public final class RemoveTask implements Runnable {
	public final CollabManager manager;
	public final long timestamp;
	public final String id;
	public final int kind;

	public RemoveTask(CollabManager manager, long timestamp, String id, int kind) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.id = id;
		this.kind = kind;
	}

	@Override
	public final void run() {
		// Any kind other than 0 is treated as a layer.
		if (kind == 0) {
			manager.applyRemote(new ObjectRemoveAction2(id, timestamp));
		} else {
			manager.applyRemote(new LayerRemoveAction2(id, timestamp));
		}
	}
}
