/*
 * Packs a reorder from index from to index to into an action with its timestamp, and applies it
 * through the manager's remote path when run.
 */
package unnamed;

/** A remote reorder of an object (kind 0) or a layer (kind 1), on the main thread. */
public final class ReorderTask implements Runnable {
	public final CollabManager manager;
	public final long timestamp;
	public final String id;
	public final int from;
	public final int to;
	public final int kind;

	public ReorderTask(CollabManager manager, long timestamp, String id, int from, int to, int kind) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.id = id;
		this.from = from;
		this.to = to;
		this.kind = kind;
	}

	@Override
	public final void run() {
		// Any kind other than 0 builds a layer reorder; both action types take the id last.
		if (kind == 0) {
			manager.applyRemote(new ObjectReorderAction2(from, to, timestamp, id));
		} else {
			manager.applyRemote(new LayerReorderAction2(from, to, timestamp, id));
		}
	}
}
