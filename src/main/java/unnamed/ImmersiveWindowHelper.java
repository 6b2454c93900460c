/*
 * Turns immersive display on or off by adjusting window flags and system UI flag 16 on top of
 * WindowHelper.
 */
package unnamed;

import android.view.Window;

public final class ImmersiveWindowHelper extends WindowHelper {
    public ImmersiveWindowHelper(Window window, InsetsViewController view, int i) {
        super(window, view, i);
    }

    @Override
    public final void setImmersive(boolean z) {
        if (z) {
            Window window = this.window;
            // 134217728 is FLAG_TRANSLUCENT_NAVIGATION, Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlag(16);
            return;
        }
        // Turning off clears only system UI flag 16; the window flags set when turning on stay as
        // they are.
        clearSystemUiFlag(16);
    }
}
