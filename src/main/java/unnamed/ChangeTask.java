/*
 * Queued work that builds one remote event from stored values and hands it to the collab manager's
 * applyRemote. The two-string constructor serves background changes and flips, chosen by kind. The
 * list constructor always makes an erase.
 */
package unnamed;

import java.util.ArrayList;

/** A remote background change (kind 0), object flip (kind 1) or erase (kind 2), on the main thread. */
public final class ChangeTask implements Runnable {
	public final int kind;
	public final long timestamp;
	public final CollabManager manager;
	public final String first;
	public final String second;
	public final ArrayList erasedIds;

	public ChangeTask(int kind, long timestamp, CollabManager manager, String first, String second) {
		this.kind = kind;
		this.timestamp = timestamp;
		this.manager = manager;
		this.first = first;
		this.second = second;
		this.erasedIds = null;
	}

	/**
	 * Fixes kind at 2, so the erase path is always taken.
	 */
	public ChangeTask(CollabManager manager, long timestamp, ArrayList erasedIds, String layerId) {
		this.kind = 2;
		this.timestamp = timestamp;
		this.manager = manager;
		this.first = layerId;
		this.second = null;
		this.erasedIds = erasedIds;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				// first and second become the background's kind and value.
				manager.applyRemote(new ChangeBackgroundEvent(timestamp, first, second));
				return;
			case 1:
				manager.applyRemote(new ObjectFlipAction2(timestamp, first, second));
				return;
			// Every kind other than 0 or 1 builds an erase, so an erase made through the first
			// constructor would carry a null id list.
			default:
				manager.applyRemote(new EraseAction(timestamp, first, erasedIds));
		}
	}
}
