/*
 * Drives a menu shown in a dialog. List clicks become menu item actions, and menu or back key
 * releases close the menu and dismiss the dialog. Other keys are tried as menu shortcuts, and menu
 * closing and dialog dismissal are linked in both directions. The adapter, menu and dialog fields
 * must be set before the dialog delivers events.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {
    public AdapterHolder adapter;
    public MenuBuilderImpl menu;
    public MenuDialog dialog;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuBuilder menu = this.menu;
        AdapterHolder adapter = this.adapter;
        // The menu adapter is created on the first click and reused after that; the clicked
        // position indexes its items.
        if (adapter.menuAdapter == null) {
            adapter.menuAdapter = new MenuAdapter(adapter);
        }
        menu.performItemAction(adapter.menuAdapter.getItem(which), null, 0);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismisses the dialog when every menu is closing or when this helper's own menu closed; a
        // null dialog is skipped.
        if (allMenusAreClosing || menu == this.menu) {
            AppDialog appDialog = this.dialog;
            if (appDialog != null) {
                appDialog.dismiss();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Reports the dismissal to the adapter holder as a full menu close.
        adapter.onCloseMenu(menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        MenuBuilder menu = this.menu;
        // Key codes 82 and 4 are the menu and back keys. On their first down press, the decor
        // view's dispatcher state starts tracking the event and the key is consumed.
        if ((keyCode == 82 || keyCode == 4) && event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                    if (keyDispatcherState != null) {
                        keyDispatcherState.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if ((keyCode == 82 || keyCode == 4) && event.getAction() == 1 && !event.isCanceled()) {
            // On release, the menu closes and the dialog dismisses only if the press was tracked
            // and not canceled. If the window, decor view or dispatcher state is missing, the key
            // falls through to shortcut handling.
            Window window = this.dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                    if (keyDispatcherState != null && keyDispatcherState.isTracking(event)) {
                        menu.close(true);
                        dialog.dismiss();
                        return true;
                    }
                }
            }
        }
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final boolean onSubMenuSelected(MenuBuilder subMenu) {
        return false;
    }
}
