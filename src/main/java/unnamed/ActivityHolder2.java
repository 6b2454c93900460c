/*
 * One class serves several callbacks, and activity is cast to whichever type the caller's kind
 * implies. A mismatched holder, such as onActivityResult called on a non-fragment, throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenrovia.whiteboard.ui.ProfileFragment;

/**
 * Holds a screen for a callback that acts on it; kind tells the callbacks apart.
 * Kind 0: back from edit profile with a saved result, the Profile tab reloads the user record.
 * Kind 1: the streak heatmap's day tap, shown in the streak screen.
 */
public final class ActivityHolder2 implements OnDayTapListener, ActivityResultCallback<ActivityResult> {
    public final Object activity;
    public final int kind;

    public ActivityHolder2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ProfileFragment fragment = (ProfileFragment) activity;
        // A cancelled or failed edit, or a fragment with no view model yet, leaves the profile
        // unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || fragment.viewModel == null) return;
        // Reads the user record once, and SuccessDispatcher kind 21 hands it to the view model.
        AppServices.usersRef().child(fragment.viewModel.userId).get()
                .addOnSuccessListener(new SuccessDispatcher(fragment.viewModel, 21));
    }

    /** Kind 2: the brush store write of the publish-brush sheet failed. */
    public final void notifyError(String message) {
        PublishBrushSheet sheet = (PublishBrushSheet) activity;
        // The check skips the update once the sheet is detached, because requireContext would
        // throw then.
        if (sheet.isAdded()) {
            sheet.setLoading(false);
            android.widget.Toast.makeText(sheet.requireContext(), message, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
