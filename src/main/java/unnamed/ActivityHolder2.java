package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenrovia.whiteboard.ui.ProfileFragment;

/** Kind 0: back from edit profile with a saved result, the Profile tab reloads the user record. */
public final class ActivityHolder2 implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityHolder2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ProfileFragment fragment = (ProfileFragment) target;
        if (result.getResultCode() != Activity.RESULT_OK || fragment.viewModel == null) return;
        AppServices.usersRef().child(fragment.viewModel.userId).get()
                .addOnSuccessListener(new SuccessDispatcher(fragment.viewModel, 21));
    }
}
