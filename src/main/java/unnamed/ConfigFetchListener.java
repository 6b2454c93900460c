/*
 * Logs to "WhiteboardApp": a debug line on success saying whether new values were activated, and a
 * warning with the exception on failure.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of the start's Remote Config fetchAndActivate.
 */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {

    @Override
    public final void onComplete(Task<Boolean> task) {
        // The Boolean result is read only after success, because getResult on a failed task
        // throws.
        if (task.isSuccessful()) {
            Log.d("WhiteboardApp", "Remote Config fetched, updated: " + task.getResult());
        } else {
            Log.w("WhiteboardApp", "Remote Config fetch failed", task.getException());
        }
    }
}
