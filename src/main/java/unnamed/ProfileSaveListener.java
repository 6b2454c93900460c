/*
 * Completion callback for the profile save task. Success returns RESULT_OK to whatever launched
 * the edit screen and closes it; failure turns the save button back on and shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenrovia.whiteboard.ui.EditProfileActivity;

/** Kind 0: the edit-profile save. Saved, the screen closes with RESULT_OK; failed, save re-enables. */
public final class ProfileSaveListener implements OnCompleteListener {
    public final int kind;
    public final EditProfileActivity activity;
    public final String name;

    public ProfileSaveListener(int kind, EditProfileActivity activity, String name) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // Turning the button back on lets the user try the save again after a failure.
        activity.binding.btnSave.setEnabled(true);
        Toast.makeText(activity, "Could not save profile", Toast.LENGTH_SHORT).show();
    }
}
