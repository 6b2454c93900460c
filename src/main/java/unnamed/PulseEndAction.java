/*
 * Two-step runnable chained through view animations. Kind 0 scales the flame back to normal over
 * 700 ms and queues kind 1 as that animation's end action. Kind 1 starts the next pulse.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.StreakDetailActivity;

/** Ends one beat of the streak flame's pulse: scales it back, then starts the next beat. */
public final class PulseEndAction implements Runnable {
    public final StreakDetailActivity activity;
    public final int kind;

    public PulseEndAction(StreakDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.binding.ivFlame.animate().scaleX(1f).scaleY(1f).setDuration(700)
                    .withEndAction(new PulseEndAction(activity, 1)).start();
        } else if (!activity.isFinishing()) {
            activity.pulseFlame();
        }
    }
}
