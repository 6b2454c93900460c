package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.ReplayActivity;

import java.io.File;

/**
 * Hears REEL_DONE from the reel export service while the home screen is started, tells the
 * user whether the reel of the drawing was exported, and offers the exported reel to share.
 */
public final class ReelDoneReceiver extends BroadcastReceiver {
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

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            replay.playback.toggle();
            return;
        }
        if (!fragment.isAdded()) return;
        String error = intent.getStringExtra("error");
        Toast.makeText(fragment.requireContext(), error != null ? error : "Reel exported",
                Toast.LENGTH_SHORT).show();
        if (error != null) return;
        // The service leaves the reel as <drawing id>_reel.mp4 in the cache's reel folder.
        File reel = new File(new File(context.getCacheDir(), "reel"),
                intent.getStringExtra("drawing_id") + "_reel.mp4");
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", reel))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.action_share_reel_title)));
    }
}
