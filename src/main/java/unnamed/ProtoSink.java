/*
 * Child event listener that acts only for kind 14. Both added and changed children pass the
 * snapshot to CollabManager.handleCursorUpdate, with action as the manager. Removals, moves,
 * cancellation and every other kind do nothing here, so this listener does not handle removed
 * cursors.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * A callback holder whose action depends on kind. Kind 14 watches the other collaborators'
 * cursors (action is the CollabManager): each added or moved cursor is shown on the canvas. The
 * share prompts keep their follow-up task in action (kind 19) and run it themselves.
 */
public final class ProtoSink implements ChildEventListener {
	public final Object action;
	public final int kind;

	public ProtoSink(Object action, int kind) {
		this.action = action;
		this.kind = kind;
	}

	@Override
	public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
		if (kind == 14) {
			CollabManager.handleCursorUpdate((CollabManager) action, (unnamed.DataSnapshot) snapshot);
		}
	}

	@Override
	public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
		// A changed child is treated like a new one, so a moved cursor updates through the same
		// path.
		onChildAdded(snapshot, previousChildName);
	}

	@Override
	public void onChildRemoved(DataSnapshot snapshot) {
	}

	@Override
	public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
	}

	@Override
	public void onCancelled(DatabaseError error) {
	}
}
