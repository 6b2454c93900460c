/*
 * Handles clicks in StreakDetailActivity: mode 0 closes the activity, and every other mode shows a
 * coming-soon toast and logs a streak_restore_attempted event.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.zenrovia.whiteboard.ui.StreakDetailActivity;

public final class StreakClickListener implements View.OnClickListener {
  public final int mode;
  public final StreakDetailActivity activity;

  public StreakClickListener(StreakDetailActivity streakDetailActivity, int i) {
    this.mode = i;
    this.activity = streakDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        int i = StreakDetailActivity.NO_BADGE;
        this.activity.finish();
        return;
      default:
        int i2 = StreakDetailActivity.NO_BADGE;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Streak restore is coming soon!", 0).show();
        Analytics.logEvent(null, "streak_restore_attempted");
    }
  }
}
