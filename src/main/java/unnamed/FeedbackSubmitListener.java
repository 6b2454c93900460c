/*
 * Success listener of the feedback save task. It logs with both the category and the device-info
 * choice, then shows feedback only while the sheet still has a context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zenrovia.whiteboard.R;

/** The feedback is stored: the event is logged with its category, a thank-you shows and the sheet closes. */
public final class FeedbackSubmitListener implements OnSuccessListener {
	public final FeedbackBottomSheet sheet;
	public final String category;
	public final boolean withDeviceInfo;

	public FeedbackSubmitListener(FeedbackBottomSheet sheet, String category, boolean withDeviceInfo) {
		this.sheet = sheet;
		this.category = category;
		this.withDeviceInfo = withDeviceInfo;
	}

	@Override
	public final void onSuccess(Object result) {
		Bundle bundle = new Bundle();
		bundle.putString("category", category);
		bundle.putBoolean("device_info", withDeviceInfo);
		// The event is logged before the context check, so it is recorded even if the sheet is
		// gone.
		Analytics.logEvent(bundle, "feedback_submitted");
		Context context = sheet.getContext();
		// The sheet may already be gone; the toast needs its context.
		if (context != null) {
			Toast.makeText(context, R.string.thank_for_feedback, Toast.LENGTH_SHORT).show();
			sheet.dismiss();
		}
	}
}
