/*
 * Forwards a PopupWindow dismissal to the owning PopupMenuHelper's onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupMenuHelper host;

    public PopupDismissListener(PopupMenuHelper host) {
        this.host = host;
    }

    @Override
    public final void onDismiss() {
        this.host.onDismiss();
    }
}
