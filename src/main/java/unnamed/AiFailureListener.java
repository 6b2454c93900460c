/*
 * Turns a failed task into an error message on the AI beautify view model.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed AI beautify call: its message is shown and the state moves to ERROR. */
public final class AiFailureListener implements OnFailureListener {
	public final AiBeautifyViewModel controller;

	public AiFailureListener(AiBeautifyViewModel controller) {
		this.controller = controller;
	}

	@Override
	public final void onFailure(Exception e) {
		// A null exception message shows as "AI beautify failed: null".
		controller.showError("AI beautify failed: " + e.getMessage());
	}
}
