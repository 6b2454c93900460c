/*
 * Reacts to local broadcasts in one of three modes fixed at construction. Kind 2 toggles replay
 * playback on every broadcast it gets. Kind 3 waits for one drawing id, then unregisters itself
 * and shares. Kind 1 shares only the ids that the home fragment has put in streakListeners. Kinds
 * 1 and 3 both end in shareReel, which reports the outcome and, on success, opens a share chooser
 * for the exported file.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.io.File;

/**
 * Hears REEL_DONE from the reel export service while the home screen is started (kind 1), or once
 * for a screen that asked for a drawing's reel (kind 3), tells the user whether the reel was
 * exported, and offers the exported reel to share.
 */
public final class ReelDoneReceiver extends BroadcastReceiver {
    /**
     * Null for kinds 2 and 3; only kind 1 reads it.
     */
    public final HomeFragment fragment;
    public final int kind;

    public ReelDoneReceiver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    // Kind 2: the play/pause action of the replay screen's picture-in-picture window.
    public ReplayActivity replay;

    public ReelDoneReceiver(ReplayActivity replay, int kind) {
        this.fragment = null;
        this.replay = replay;
        this.kind = kind;
    }

    // Kind 3: the art detail screen or the following feed, waiting once for the reel it asked for.
    public Context host;
    public String drawingId;

    public ReelDoneReceiver(Context host, String drawingId) {
        this.fragment = null;
        this.host = host;
        this.drawingId = drawingId;
        this.kind = 3;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            // The intent's contents are not read, so any broadcast this receiver is registered for
            // flips playback.
            replay.playback.toggle();
            return;
        }
        if (kind == 3) {
            if (!TextUtils.equals(drawingId, intent.getStringExtra("drawing_id"))) return;
            // Unregistering before sharing makes the receiver fire once; later broadcasts, even
            // for the same id, reach no one.
            LocalBroadcastManager.getInstance(host).unregisterReceiver(this);
            shareReel(context, host, intent);
            return;
        }
        // Only the reels this screen asked for (remembered by drawing id) are offered; a publish's
        // own export is not.
        String id = intent.getStringExtra("drawing_id");
        // isAdded is checked first because requireActivity throws once the fragment is detached.
        // Removing the id before sharing means a second broadcast for it is ignored.
        if (!fragment.isAdded() || !fragment.streakListeners.containsKey(id)) return;
        fragment.streakListeners.remove(id);
        shareReel(context, fragment.requireActivity(), intent);
    }

    /** Tells the screen whether the reel was exported and offers the exported reel to share. */
    public static void shareReel(Context context, Context screen, Intent done) {
        String error = done.getStringExtra("error");
        // screen, not context, shows the toast and starts the chooser, so both appear over the
        // screen that asked.
        Toast.makeText(screen, error != null ? error : "Reel exported", Toast.LENGTH_SHORT).show();
        if (error != null) return;
        // The service leaves the reel as <drawing id>_reel.mp4 in the cache's reel folder.
        File reel = new File(new File(context.getCacheDir(), "reel"),
                done.getStringExtra("drawing_id") + "_reel.mp4");
        // For drawing id "abc" the file above is reel/abc_reel.mp4 under the cache directory. Its
        // URI comes from FileProvider under the package name plus ".fileprovider", and the read
        // grant lets the chosen app open it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", reel))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        screen.startActivity(Intent.createChooser(send, screen.getString(R.string.action_share_reel_title)));
    }
}
