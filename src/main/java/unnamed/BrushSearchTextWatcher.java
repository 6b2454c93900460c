/*
 * Debounces search typing: each edit cancels the pending reload and posts a new one on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenrovia.whiteboard.ui.BrushStoreActivity;

/**
 * The brush store's search field: the list is reloaded 300 ms after the last keystroke, with the
 * typed text and the checked filter chip.
 */
public final class BrushSearchTextWatcher implements TextWatcher {
	public final BrushStoreActivity activity;
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Only the latest posted reload is kept, so it alone can be cancelled.
	 */
	public ActionRunnable pending;

	public BrushSearchTextWatcher(BrushStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (pending != null) {
			handler.removeCallbacks(pending);
		}
		// The text is copied now, since the Editable keeps changing; if the user types "pe" then
		// "pen" within 300 ms, only the "pen" reload runs.
		pending = new ActionRunnable(12, new BrushStoreHolder(activity), s.toString());
		handler.postDelayed(pending, 300L);
	}
}
