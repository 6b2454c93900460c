/*
 * Sorts collaborators into three bands by user id: the selected user first, then the current user,
 * then everyone else. Ties are broken by name, ignoring case. Both arguments must be
 * CollabCollaborator, or the casts throw ClassCastException.
 */
package unnamed;

import com.zenrovia.whiteboard.model.CollabCollaborator;

import java.util.Comparator;

/** Orders the avatars: the primary author first, then this user, then the others by name. */
public final class CollaboratorComparator implements Comparator<Object> {
	public final String currentUserId;
	public final String selectedUserId;
	public final int kind;

	public CollaboratorComparator(String currentUserId, String selectedUserId, int kind) {
		this.currentUserId = currentUserId;
		this.selectedUserId = selectedUserId;
		this.kind = kind;
	}

	@Override
	public int compare(Object a, Object b) {
		CollabCollaborator x = (CollabCollaborator) a;
		CollabCollaborator y = (CollabCollaborator) b;
		int rank = Integer.compare(rank(x), rank(y));
		if (rank != 0) return rank;
		// A null name sorts as the empty string, so it comes before every named entry in the same
		// band.
		String nx = x.getName() == null ? "" : x.getName();
		String ny = y.getName() == null ? "" : y.getName();
		return nx.compareToIgnoreCase(ny);
	}

	/**
	 * A null id always falls to band 2. An id equal to both fields gets band 0. With selected "u1"
	 * and current "u2", the entries u1 "Zed", u2 "Bob" and u3 "alice" sort as Zed, Bob, alice.
	 */
	private int rank(CollabCollaborator c) {
		String id = c.getUserId();
		if (id != null && id.equals(selectedUserId)) return 0;
		if (id != null && id.equals(currentUserId)) return 1;
		return 2;
	}
}
