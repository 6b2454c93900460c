/*
 * Contract for a presenter that builds and updates views for a menu model, expands and collapses
 * action items, and reacts to submenu selection and menu closing.
 */
package unnamed;

import android.content.Context;

public interface MenuViewPresenter {
    boolean collapseActionItem(MenuItemModel item);

    boolean expandActionItem(MenuItemModel item);

    boolean flagActionItems();

    boolean flagSubMenu(SubMenuModel subMenu);

    void initForMenu(Context context, MenuModel menu);

    void onMenuClosed(MenuModel menu, boolean closeAll);

    void onSubMenuSelected(MenuCallback callback);

    void updateMenuView();
}
