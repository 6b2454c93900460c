/*
 * Plain holder pairing a view with its name, values, window id, event and animator; it has no
 * logic.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class WindowAnimationState {

    public View view;
    public String name;
    public b24 values;

    public WindowId windowId;
    public StreamEvent event;
    public Animator animator;
}
