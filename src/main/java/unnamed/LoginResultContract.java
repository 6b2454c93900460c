package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The Profile tab's login launcher result. The tab acts on the sign-in state itself when it
 * resumes, so the result needs no handling here.
 */
public final class LoginResultContract implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public LoginResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
