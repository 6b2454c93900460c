package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenrovia.whiteboard.ui.HomeFragment;
import com.zenrovia.whiteboard.ui.ReplayActivity;

/**
 * Hears REEL_DONE from the reel export service while the home screen is started, and tells the
 * user whether the reel of the drawing was exported.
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
    }
}
