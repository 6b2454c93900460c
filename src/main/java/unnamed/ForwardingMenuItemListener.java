/*
 * Forwards menu actions for one of two view kinds chosen by the constructor: kind 0 wraps an
 * ActionMenuItemView, and kind 1 wraps an ExpandableMenuView. b returns the popup that c and d
 * inspect. For kind 0, c invokes the item's invoker with its item and returns true only when the
 * popup from b is then visible. For kind 1, c calls the presenter's l and always returns true.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ForwardingMenuItemListener extends hh1 {
    public final int kind;
    public final View view;
    public ForwardingMenuItemListener(ActionMenuItemView menuItemView) {
        super(menuItemView);
        this.kind = 0;
        this.view = menuItemView;
    }

    @Override
    public final ActionVisibilityState b() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                ActionMenuItemView menuItemView = (ActionMenuItemView) view;
                // With no item data, or a null popup helper, b returns null.
                MenuItemModel itemData = menuItemView.q;
                MenuPopupView openSubMenu = null;
                if (itemData != null) {
                    MenuItemHolder p = (MenuItemHolder) itemData;
                    PopupMenuHelper popup = p.owner.popup;
                    if (popup != null) {
                        openSubMenu = popup.getPopup();
                    }
                }
                return openSubMenu;
            default:
                ExpandableMenuView menuView = (ExpandableMenuView) view;
                PopupMenuHelper popup = menuView.presenter.w;
                return popup == null ? null : popup.getPopup();
        }
    }

    @Override
    public final boolean c() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                ActionMenuItemView menuItemView = (ActionMenuItemView) view;
                MenuItemInvoker invoker = menuItemView.o;
                // A false result from the invoker ends with false without reading the popup.
                if (invoker != null && invoker.invoke(menuItemView.l)) {
                    ActionVisibilityState state = b();
                    if (state != null && state.isVisible()) {
                        return true;
                    }
                }
                return false;
            default:
                ((ExpandableMenuView) view).presenter.l();
                return true;
        }
    }

    @Override
    public boolean d() {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 1:
                d4 menuPresenter = ((ExpandableMenuView) view).presenter;
                // When the presenter's y is non-null, d returns false; otherwise it calls the
                // presenter's c and returns true. Kind 0 defers entirely to the superclass.
                if (menuPresenter.y != null) return false;
                menuPresenter.c();
                return true;
            default:
                return super.d();
        }
    }

    /**
     * The second view is passed to the superclass, while the first is kept as the view this class
     * casts and uses.
     */
    public ForwardingMenuItemListener(ExpandableMenuView expandableMenuView, ExpandableMenuView expandableMenuView2) {
        super(expandableMenuView2);
        this.kind = 1;
        this.view = expandableMenuView;
    }
}
