/*
 * Handles the positive button of the review prompt: it logs the choice and starts the in-app
 * review for the same trigger.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * "Loving it!" in the review prompt: the in-app review follows. onDismiss is left to the prompt's
 * DismissCallback, which runs it when the click closes the dialog.
 */
public final class ReviewFeedbackListener implements DialogInterface.OnClickListener {
	public final AppReviewHelper helper;
	public final FragmentActivity activity;
	public final String trigger;
	public final Runnable onDismiss;

	public ReviewFeedbackListener(AppReviewHelper helper, FragmentActivity activity, String trigger, Runnable onDismiss) {
		this.helper = helper;
		this.activity = activity;
		this.trigger = trigger;
		this.onDismiss = onDismiss;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Analytics.logEventWithBundle(null, "review_emotion_positive");
		// Both callbacks are null, so nothing runs when the review ends or fails, and no store
		// page opens; which button was pressed is not checked.
		helper.requestInAppReview(activity, trigger, null, null);
	}
}
