package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed background task; kind names the task: 1 and 2 the ID token fetch of
 * GenerativeArtActivity and
 * InfiniteArtActivity, 3 the messaging token fetch and 4 the utcOffsetMinutes write of
 * MainActivity.
 */
public final class LogFailureListener implements OnFailureListener {
    public final int kind;

    public LogFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 1:
                Log.w("GenerativeArtActivity", "Failed to get the ID token", e);
                return;
            case 2:
                Log.w("InfiniteArtActivity", "Failed to get the ID token", e);
                return;
            case 3:
                Log.w("MainActivity", "Failed to get the messaging token", e);
                return;
            default:
                Log.w("MainActivity", "Failed to write utcOffsetMinutes", e);
        }
    }
}
