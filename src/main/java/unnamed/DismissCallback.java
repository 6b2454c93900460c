/*
 * Wraps an optional Runnable as a dismiss listener, so callers with nothing to do afterwards can
 * pass null.
 */
package unnamed;

import android.content.DialogInterface;

/** Runs the given action, which may be null, when the dialog is dismissed. */
public final class DismissCallback implements DialogInterface.OnDismissListener {
	public final Runnable action;

	public DismissCallback(Runnable action) {
		this.action = action;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (action != null) {
			action.run();
		}
	}
}
