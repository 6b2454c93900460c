/*
 * When an AutoCompleteTextView dropdown closes, marks the owning DropdownPopup as dismissed,
 * records when, and unchecks it.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownPopup owner;

    public DropdownDismissListener(DropdownPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.dismissed = true;
        // The uptime clock is unaffected by wall-clock changes.
        owner.dismissedAt = SystemClock.uptimeMillis();
        owner.setChecked(false);
    }
}
