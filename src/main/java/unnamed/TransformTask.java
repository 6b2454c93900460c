/*
 * A Runnable that carries one remote edit to CollabManager.applyRemote. The constructor used fixes
 * the kind of edit, and run turns it into the matching action object.
 */
package unnamed;

/** A remote object move (from, to) or duplicate (new id), applied on the main thread. */
public final class TransformTask implements Runnable {
	public final CollabManager manager;
	public final long timestamp;
	public final String objectId;
	public final String newObjectId;
	public final Transform from;
	public final Transform to;

	public TransformTask(CollabManager manager, long timestamp, String objectId, Transform from, Transform to) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.objectId = objectId;
		this.newObjectId = null;
		this.from = from;
		this.to = to;
	}

	/**
	 * In the duplicate form, from stays null, objectId names the source object, and to is the
	 * placement of the copy.
	 */
	public TransformTask(CollabManager manager, long timestamp, String sourceObjectId, String newObjectId, Transform transform) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.objectId = sourceObjectId;
		this.newObjectId = newObjectId;
		this.from = null;
		this.to = transform;
	}

	@Override
	public final void run() {
		// newObjectId decides the kind, and the move constructor always leaves it null. For
		// example, (m, t, "a", "b", tr) becomes a duplicate of "a" as "b" placed at tr.
		if (newObjectId != null) {
			manager.applyRemote(new ObjectDuplicateAction2(timestamp, objectId, newObjectId, to));
		} else {
			manager.applyRemote(new ObjectTransformAction2(timestamp, objectId, from, to));
		}
	}
}
