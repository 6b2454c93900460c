/*
 * Chains two task completions. The kind 1 instance handles the task that yields ReviewInfo, then
 * builds a kind 0 copy with the same callbacks to handle the launch of the flow. onShow and
 * onResult(true) run only after both tasks succeed. The helper supplies the preferences store and
 * the review manager through its state and delegate fields.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * The steps of an in-app review: kind 1 gets the review info and launches the review flow, kind 0
 * gets the end of the flow. A failed step tells onResult that the review could not run.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
	public final AppReviewHelper helper;
	public final String trigger;
	public final Activity activity;
	public final Runnable onShow;
	public final ReviewCallback onResult;
	public final int kind;

	public ReviewCompleteListener(AppReviewHelper helper, String trigger, Activity activity,
			Runnable onShow, ReviewCallback onResult, int kind) {
		this.helper = helper;
		this.trigger = trigger;
		this.activity = activity;
		this.onShow = onShow;
		this.onResult = onResult;
		this.kind = kind;
	}

	@Override
	public final void onComplete(Task task) {
		// A failure at either step skips onShow and reports false; both callbacks may be null.
		if (!task.isSuccessful()) {
			if (onResult != null) {
				onResult.onReviewResult(false);
			}
			return;
		}
		if (kind == 1) {
			// The prompt time starts the 14-day cooldown that rate us and the prompt gates check.
			((SharedPreferences) helper.state).edit()
					.putLong("review_last_prompt_time", System.currentTimeMillis()).apply();
			// The prompt time above is stored before the flow launches, so the cooldown counts
			// even if the launch then fails.
			Bundle bundle = new Bundle();
			bundle.putString("trigger", trigger);
			Analytics.logEvent(bundle, "review_flow_launched");
			((ReviewManager) helper.delegate).launchReviewFlow(activity, (ReviewInfo) task.getResult())
					.addOnCompleteListener(new ReviewCompleteListener(helper, trigger, activity, onShow, onResult, 0));
			return;
		}
		// onShow runs before onResult, so its work is done by the time the result is reported.
		if (onShow != null) {
			onShow.run();
		}
		if (onResult != null) {
			onResult.onReviewResult(true);
		}
	}
}
