/*
 * Attached to the session's action list. The database reports every child through onChildAdded,
 * including those present when the listener attaches, and each one is filtered before it reaches
 * applyRemoteAction. Changes, removals, moves and cancellation are ignored.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import org.json.JSONException;

/**
 * The session's action log, in server-time order: each action of another user is applied once;
 * this user's own actions are already on the canvas.
 */
public final class ServerTimeListener implements ChildEventListener {
	public final CollabManager manager;
	public final int kind;

	public ServerTimeListener(CollabManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
		String actionId = snapshot.child("actionId").getValue(String.class);
		String sender = snapshot.child("userId").getValue(String.class);
		String type = snapshot.child("type").getValue(String.class);
		String data = snapshot.child("data").getValue(String.class);
		// Entries missing any of the four fields are dropped silently.
		if (actionId == null || sender == null || type == null || data == null) return;
		// The sender check comes first, so this user's own action ids never enter seenIds. add
		// returns false for an id already applied, so a repeat is skipped.
		if (sender.equals(manager.userId) || !manager.seenIds.add(actionId)) return;
		try {
			CollabManager.applyRemoteAction(manager, sender, type, data);
		} catch (JSONException e) {
			// A bad payload is logged and skipped, and later actions still apply.
			android.util.Log.e("CollabManager", "Bad remote action " + actionId, e);
		}
	}

	@Override
	public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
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
