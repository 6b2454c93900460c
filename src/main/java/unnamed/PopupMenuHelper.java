/*
 * Builds a menu popup lazily and shows it, optionally at a touch point. getPopup chooses a
 * cascading popup on displays whose smaller side reaches a resource threshold and a standard one
 * otherwise, then copies this helper's menu, anchor, callback, icon and gravity settings into it.
 * onDismiss drops the popup, so the next getPopup builds a fresh one from the current settings.
 * Settings changed while a popup exists don't reach it until it is rebuilt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrovia.whiteboard.R;

public class PopupMenuHelper {
    /**
     * Given to every popup built in getPopup.
     */
    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    public final Context context;
    public final MenuModel menu;
    /**
     * Holds the overflowOnly argument and is passed to both popup constructors.
     */
    public final boolean hasCheckableItems;
    public final int popupStyleAttr;
    public View anchorView;
    public ActionProvider popup;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Like overlapAnchor and gravity, read only when getPopup builds a new popup.
     */
    public PresenterCallback itemClickListener;
    public boolean overlapAnchor;
    public int gravity;

    public PopupMenuHelper(
            Context context,
            MenuModel menu,
            View anchorView,
            boolean overflowOnly,
            int popupStyleAttr,
            int popupStyleRes) {
        this.gravity = Gravity.START;
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.hasCheckableItems = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final ActionProvider getPopup() {
        if (this.popup == null) {
            Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // Example: a 1080 by 2400 display compares 1080 against the dimension in pixels; at or
            // above it gives a cascading popup.
            if (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                this.popup = new CascadingPopup(this.context, this.anchorView, this.popupStyleAttr, this.hasCheckableItems);
            } else {
                this.popup = new StandardPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.hasCheckableItems);
            }
            ActionProvider menuPopupHelper = this.popup;
            menuPopupHelper.addMenu(this.menu);
            menuPopupHelper.setOnDismissListener(this.internalDismissListener);
            menuPopupHelper.setAnchorView(this.anchorView);
            menuPopupHelper.setCallback(this.itemClickListener);
            // overlapAnchor is passed to setForceShowIcon.
            menuPopupHelper.setForceShowIcon(this.overlapAnchor);
            menuPopupHelper.setGravity(this.gravity);
        }
        return this.popup;
    }

    public final boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    public void onDismiss() {
        // Clearing the popup lets the next getPopup rebuild it with current settings.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAtPosition(int touchedPositionX, int touchedPositionY, boolean useTouchPosition, boolean initialDraggingState) {
        ActionProvider popupPresenter = this.getPopup();
        popupPresenter.setShowTitle(initialDraggingState);
        if (useTouchPosition) {
            // Gravity is resolved against the anchor's layout direction; for right gravity the
            // anchor width is subtracted, so a touch at x 150 on a 200 wide anchor gives offset
            // -50.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                touchedPositionX -= this.anchorView.getWidth();
            }
            popupPresenter.setHorizontalOffset(touchedPositionX);
            popupPresenter.setVerticalOffset(touchedPositionY);
            // Half of 48 dp in pixels: at density 2.0 this is 48, giving a 96 by 96 epicenter
            // centred on the touch.
            int i = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popupPresenter.epicenterBounds = new Rect(touchedPositionX - i, touchedPositionY - i, touchedPositionX + i, touchedPositionY + i);
        }
        // Without a touch position the popup shows with whatever offsets it already has.
        popupPresenter.show();
    }
}
