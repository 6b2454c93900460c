/*
 * Runnable that tells the user on the store screen that a brush report was sent.
 */
package unnamed;

import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.BrushStoreActivity;

/** Kind 1: a brush report was stored, and the store thanks the user. */
public final class BrushAdoptTask implements Runnable {
	public final BrushStoreActivity activity;
	public final int kind;

	public BrushAdoptTask(BrushStoreActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void run() {
		// No toast once the store screen is finishing, since the report may complete after the
		// user has left.
		if (!activity.isFinishing()) {
			Toast.makeText(activity, R.string.brush_store_report_sent, Toast.LENGTH_SHORT).show();
		}
	}
}
