/*
 * Runs the chosen collab session action on the drawing screen's collab view model from a dialog
 * button. Which button was pressed is ignored; only kind counts.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenrovia.whiteboard.ui.CreateArtActivity;

/** The session option dialogs: 0 ends the session, 1 claims authorship, 2 leaves. */
public final class CollabActionListener implements DialogInterface.OnClickListener {
	public final CreateArtActivity activity;
	public final int kind;

	public CollabActionListener(CreateArtActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CollabViewModel vm = activity.collabViewModel;
		switch (kind) {
			case 0:
				vm.endSession();
				return;
			case 1:
				vm.claimAuthorship();
				return;
			default:
				// Every kind other than 0 or 1 leaves the session.
				vm.leaveSession();
		}
	}
}
