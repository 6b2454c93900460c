/*
 * The result callback used by rate us, so that a review that did not run still leads somewhere.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/** Rate us: when the in-app review cannot run, the store page opens instead. */
public final class ReviewFallback implements ReviewCallback {
	public final AppReviewHelper helper;
	public final FragmentActivity host;

	public ReviewFallback(AppReviewHelper helper, FragmentActivity host) {
		this.helper = helper;
		this.host = host;
	}

	@Override
	public final void onReviewResult(boolean shown) {
		// When the review did show, nothing more happens.
		if (!shown) {
			AppReviewHelper.openPlayStore(host);
		}
	}
}
