/*
 * Carries the drafts list fragment to the code that performs a delete. It holds no other state.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.DraftListFragment;

/** A draft delete asked from the drafts list; host is the list that holds the drafts. */
public final class DraftDeleteRequest {
	public final DraftListFragment host;

	public DraftDeleteRequest(DraftListFragment host) {
		this.host = host;
	}
}
