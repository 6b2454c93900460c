/*
 * Sends a dialog button press to the drawing screen according to kind. The dialog and which are
 * passed on only for kind 3. Kind 9, and every kind not listed, exits without saving.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/**
 * Buttons of the drawing screen's own dialogs. Kind 3 leaves the collab session, 4 publishes,
 * 5 publishes again and 6 and 7 save the draft after a failed publish, 8 saves the draft and
 * leaves, 9 leaves without saving.
 */
public final class CreateArtDialogListener implements DialogInterface.OnClickListener {
	public final CreateArtActivity activity;
	public final int kind;

	public CreateArtDialogListener(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 3:
				// Leaving the session is handled by the collab listener's kind 2, which gets the
				// same dialog and button.
				new CollabActionListener(activity, 2).onClick(dialog, which);
				return;
			case 4:
				activity.showPublishDialog();
				return;
			case 5:
				// Retry after a failed publish (PublishResultRunnable).
				activity.showPublishDialog();
				return;
			case 6:
			case 7:
				// Save as draft after a failed publish.
				activity.saveDraft();
				return;
			case 8:
				CreateArtActivity.saveDraftAndExit(activity);
				return;
			default:
				// Kind 9 and any unknown kind both reach this branch, so a wrong kind discards the
				// drawing.
				CreateArtActivity.exitWithoutSaving(activity);
		}
	}
}
