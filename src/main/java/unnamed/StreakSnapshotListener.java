/*
 * Holds the home fragment and takes each new streak value. onStreak updates the chip when the view
 * exists, and writes the value to the growth_prefs preferences when the fragment has a context.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.HomeFragment;

/**
 * The home screen's hooks: the streak chip shows the current streak, which is also cached for the
 * banners' streak rule, and a tap on a top artist
 * opens from host.
 */
public final class StreakSnapshotListener {
    public final HomeFragment host;

    public StreakSnapshotListener(HomeFragment host) {
        this.host = host;
    }

    public void onStreak(int days) {
        // binding is null while the fragment has no view; the cached value is still written below.
        if (host.binding != null) {
            host.binding.tvStreakValue.setText(String.valueOf(days));
        }
        // The banners' streak rule reads the last streak seen here.
        if (host.getContext() != null) {
            // apply writes in the background, so this call does not block the UI thread.
            host.getContext().getSharedPreferences("growth_prefs", 0).edit().putInt("cached_streak_days", days).apply();
        }
    }
}
