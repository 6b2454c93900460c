/*
 * Failure callback for Play services tasks that routes each failure, by kind, to a target screen,
 * view model or repository. Each handler logs or reports the exception, then restores state: it
 * clears a loading flag, posts an error status, re-enables a button, shows a toast, or calls the
 * target's own failure or result method. Every case casts the target, so the object passed to the
 * constructor must match the class its kind expects.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.databinding.BottomSheetFeedbackBinding;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.util.HashMap;

public final class TaskFailureListener
implements OnFailureListener {
    public final int kind;
    public final Object target;

    public TaskFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        // Kinds 0 to 13 (without 6 and 11) return from their own case. Any other kind falls through to the adoptBrush
        // handler at the end.
        switch (this.kind) {
            case 0: {
                ((BrushAdoptionTracker)this.target).loading.postValue(Boolean.FALSE);
                Log.e("BrushStoreViewModel", "Firestore fetch failed", e);
                return;
            }
            case 1: {
                CollabManager collabManager = (CollabManager)this.target;
                collabManager.getClass();
                Log.e("CollabManager", "Failed to create session", e);
                // The exception text goes into the refresh message before setScale(7) is applied.
                // Case 2 does the same for a failed join, reaching the manager through its holder.
                collabManager.scheduleRefresh("Failed to create session: " + e.getMessage());
                collabManager.setScale(7);
                return;
            }
            case 2: {
                CollabManager collabManager = (CollabManager)((CollabHolder)this.target).collabManager;
                collabManager.scheduleRefresh("Failed to join session: " + e.getMessage());
                collabManager.setScale(7);
                return;
            }
            case 3: {
                ColorTherapyActivity colorTherapyActivity = (ColorTherapyActivity)this.target;
                int index = ColorTherapyActivity.DEFAULT_INDEX;
                // A finishing activity gets no UI update at all.
                if (colorTherapyActivity.isFinishing()) return;
                // 8 is View.GONE, so the publish overlay is hidden. The finishing flag is cleared
                // and a long toast (duration 1) shows the auth-failed text with the exception
                // message.
                colorTherapyActivity.binding.publishOverlay.setVisibility(8);
                colorTherapyActivity.finishing = false;
                Toast.makeText(colorTherapyActivity, colorTherapyActivity.getString(R.string.toast_auth_failed) + ": " + e.getMessage(), 1).show();
                return;
            }
            case 4: {
                FeedbackBottomSheet feedbackBottomSheet = (FeedbackBottomSheet)this.target;
                BottomSheetFeedbackBinding bottomSheetFeedbackBinding = feedbackBottomSheet.binding;
                // The button is re-enabled only while a binding exists; the short toast (duration
                // 0) is shown either way.
                if (bottomSheetFeedbackBinding != null) {
                    bottomSheetFeedbackBinding.btnSubmitFeedback.setEnabled(true);
                }
                Toast.makeText(feedbackBottomSheet.getContext(), R.string.toast_feedback_failed, 0).show();
                return;
            }
            case 5: {
                GenerativeArtViewModel generativeArtViewModel = (GenerativeArtViewModel)this.target;
                generativeArtViewModel.getClass();
                CommonUtils.reportActionErrorWithDetail("GenerativeArtViewModel", e.getMessage());
                Analytics.logMessage(e.getMessage());
                generativeArtViewModel.loading.setValue(Boolean.FALSE);
                // The status becomes "error:" plus the message, and a null message gives
                // "error:null" through string concatenation.
                generativeArtViewModel.status.setValue("error:" + e.getMessage());
                return;
            }
            case 7: {
                // Same steps as kind 5, reported under the InfiniteArtViewModel tag.
                ImageEncoder imageEncoder = (ImageEncoder)this.target;
                imageEncoder.getClass();
                CommonUtils.reportActionErrorWithDetail("InfiniteArtViewModel", e.getMessage());
                Analytics.logMessage(e.getMessage());
                imageEncoder.loading.setValue(Boolean.FALSE);
                imageEncoder.status.setValue("error:" + e.getMessage());
                return;
            }
            case 8: {
                HashMap map = (HashMap)this.target;
                int loginValue = LoginActivity.DEFAULT_VALUE;
                // Here the target is the map of extra details that is reported along with the
                // throwable.
                CommonUtils.reportThrowable(e, map);
                return;
            }
            case 9: {
                PublishManager publishManager = (PublishManager)this.target;
                CommonUtils.reportActionErrorWithDetail("PublishManager", e.getMessage());
                publishManager.onFailure(e.getMessage());
                return;
            }
            case 10: {
                ReplayActivity replayActivity = (ReplayActivity)this.target;
                float[] speeds = ReplayActivity.SPEEDS;
                // Records a network failure for replay_download before switching the activity to
                // its error state.
                CommonUtils.reportNetworkFailure(0, "replay_download");
                replayActivity.showErrorState();
                return;
            }
            case 12: {
                LocalWriteTask localWriteTask = (LocalWriteTask)this.target;
                Log.w("UgcBrushRepository", "Rate limit RTDB check failed, failing open", e);
                // The rate-limit check fails open: its failure is passed on as a positive result
                // through onResult(true).
                localWriteTask.onResult(true);
                return;
            }
            case 13: {
                ActivityHolder2 activityHolder = (ActivityHolder2)this.target;
                Log.e("UgcBrushRepository", "Firestore write failed", e);
                CommonUtils.reportActionErrorWithDetail("UgcBrushRepository", "Firestore write failed: " + e.getMessage());
                activityHolder.notifyError(e.getMessage());
                return;
            }
        }
        // The target must be an AdoptFailureCallback; it runs only after the failure is logged and
        // reported.
        AdoptFailureCallback adoptFailureCallback = (AdoptFailureCallback)this.target;
        Log.e("UgcBrushRepository", "adoptBrush failed", e);
        CommonUtils.reportActionErrorWithDetail("UgcBrushRepository", "adoptBrush failed: " + e.getMessage());
        adoptFailureCallback.run();
    }
}
