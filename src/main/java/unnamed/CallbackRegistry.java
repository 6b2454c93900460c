/*
 * Routes the system back press to one of three screen actions, chosen by count: 0 opens the
 * colour-therapy save dialog, 1 asks for dot-to-dot exit confirmation, and any other value runs
 * the login screen's exit-or-open-main step.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;

import com.zenrovia.whiteboard.colortherapy.ColorTherapyActivity;
import com.zenrovia.whiteboard.dottodot.DotToDotActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;

// The back-press handler of several screens; count selects the screen.
public final class CallbackRegistry extends OnBackPressedCallback {

    /**
     * Cast in handleOnBackPressed to the screen type that count selects, so the pair must agree or
     * the cast throws ClassCastException.
     */
    public Object target;
    public int count;

    public CallbackRegistry(boolean active) {
        super(active);
    }

    /**
     * A plain target starts inactive, while an OnBackPressedDispatcherOwner target starts active.
     */
    public CallbackRegistry(Object target, int count) {
        this(false);
        this.count = count;
        this.target = target;
    }

    /**
     * Java picks this overload whenever the argument's static type is an
     * OnBackPressedDispatcherOwner, so such callers get an enabled callback.
     */
    public CallbackRegistry(OnBackPressedDispatcherOwner owner, int count) {
        this(true);
        this.count = count;
        this.target = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        // Negative values and any value above 1 all take the default branch.
        switch (count) {
            case 0:
                ((ColorTherapyActivity) target).showSaveDialog();
                return;
            case 1:
                ((DotToDotActivity) target).showExitConfirmation();
                return;
            default:
                ((LoginActivity) target).exitOrOpenMain();
        }
    }
}
