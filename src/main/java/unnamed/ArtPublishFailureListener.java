/*
 * Routes a failed token fetch to a new PublishManager for the activity, passing only the
 * exception's message, which may be null.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/** The user's token could not be had: the publish fails with its message. */
public final class ArtPublishFailureListener implements OnFailureListener {
	public final CreateArtActivity activity;
	public final int kind;

	public ArtPublishFailureListener(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onFailure(Exception e) {
		// Each failure builds its own ActivityHolder and PublishManager; nothing is shared with
		// the success path.
		new PublishManager(new ActivityHolder(activity)).onFailure(e.getMessage());
	}
}
