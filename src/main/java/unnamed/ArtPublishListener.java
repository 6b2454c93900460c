/*
 * Runs when the ID token fetch succeeds. It stores the token, then starts the canvas snapshot
 * upload with the activity's editor state, the title and a PublishManager that reports back to the
 * activity.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * With the user's token at hand, publishes the editor's drawing under a new drawing id: the
 * canvas snapshot, the .wb replay and the record, with the remix parent and the brushes used.
 */
public final class ArtPublishListener implements OnSuccessListener<Object> {
	public final CreateArtActivity activity;
	public final String title;
	public final int kind;

	public ArtPublishListener(CreateArtActivity activity, String title, int kind) {
		this.activity = activity;
		this.title = title;
		this.kind = kind;
	}

	/**
	 * The token arrives as Object and is cast, so only a GetTokenResult may be passed here.
	 */
	@Override
	public final void onSuccess(Object token) {
		// One holder is shared by the task host and the PublishManager, so both reach the same
		// activity.
		ActivityHolder holder = new ActivityHolder(activity);
		// The uploads carry the user's ID token; PublishTask finds the brushes used and the id itself.
		activity.sessionHelper.seed = ((GetTokenResult) token).getToken();
		TaskHost params = new TaskHost(holder, activity.parentDrawingId, null);
		// The dialog's text is the description; without a name the record is named by its id.
		activity.ioExecutor.uploadCanvasSnapshot(activity.binding.canvasView, activity.actionManager,
				activity.draftManager, activity.draftSnapshot, null, title, params, activity.sessionHelper,
				new PublishManager(holder), 0);
	}
}
