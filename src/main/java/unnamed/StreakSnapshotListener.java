package unnamed;

import com.zenrovia.whiteboard.ui.HomeFragment;

/**
 * The home screen's hooks: the streak chip shows the current streak, and a tap on a top artist
 * opens from host.
 */
public final class StreakSnapshotListener {
    public final HomeFragment host;

    public StreakSnapshotListener(HomeFragment host) {
        this.host = host;
    }

    public void onStreak(int days) {
        if (host.binding != null) {
            host.binding.tvStreakValue.setText(String.valueOf(days));
        }
    }
}
