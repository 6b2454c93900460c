package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenrovia.whiteboard.ui.HomeFragment;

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

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!fragment.isAdded()) return;
        String error = intent.getStringExtra("error");
        Toast.makeText(fragment.requireContext(), error != null ? error : "Reel exported",
                Toast.LENGTH_SHORT).show();
    }
}
