package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/** The other collaborators' cursors: each added or moved cursor is shown on the canvas. */
public final class ProtoSink implements ChildEventListener {
	public final CollabManager manager;
	public final int kind;

	public ProtoSink(CollabManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
		CollabManager.handleCursorUpdate(manager, (unnamed.DataSnapshot) snapshot);
	}

	@Override
	public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
		CollabManager.handleCursorUpdate(manager, (unnamed.DataSnapshot) snapshot);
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
