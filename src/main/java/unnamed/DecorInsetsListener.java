/*
 * Routes menu callbacks and window-inset dispatch to a PopupHost. Closing a menu finds the host
 * panel whose menu is the root of the closed one and closes it, first swapping in the root menu
 * when a submenu closed. Applying insets sets the action-mode view's margins to the fitted insets
 * and creates or resizes a status-guard view to fill the top margin. It may then clear the top
 * inset and forwards the possibly rebuilt insets to the view's own dispatch. Opening a root menu
 * reports it to the window callback with feature id 108.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.zenrovia.whiteboard.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class DecorInsetsListener implements MenuCallback, InsetsApplyListener {
    public final PopupHost delegate;

    public DecorInsetsListener(PopupHost windowDecor) {
        this.delegate = windowDecor;
    }

    /**
     * Finds the panel by identity, comparing each entry of the host's panel array with the root
     * menu, and does nothing if none matches. A submenu close puts the root menu back into the
     * panel and closes it with the all-closing flag true, while a root close passes the caller's
     * flag through.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PopupHost host = this.delegate;
        PanelState panel = null;
        PanelState[] panels = host.panels;
        // A null panel array counts as empty, so the loop ends at once and the method returns
        // without closing anything.
        int length = panels != null ? panels.length : 0;
        int i = 0;
        while (true) {
            if (i < length) {
                PanelState candidate = panels[i];
                if (candidate != null && candidate.menu == menu) {
                    panel = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (panel == null) {
            return;
        }
        if (isSubMenu) {
            host.replacePanelMenu(panel.featureId, panel, rootMenu);
            host.closePanel(panel, true);
        } else {
            host.closePanel(panel, allMenusAreClosing);
        }
    }

    /**
     * Returns either the input insets or a rebuilt copy with top 0 when the status guard takes
     * over the top inset. If the view's own dispatch returns different insets, those are returned
     * instead.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsSnapshot result = insets;
        int systemWindowInsetTop = insets.getTop();
        PopupHost host = this.delegate;
        Context context = host.context;
        // Working copy of the top inset that may be cleared below; a later comparison with
        // systemWindowInsetTop decides whether new insets must be built.
        int systemWindowInsetTop2 = insets.getTop();
        View actionModeView = host.actionModeView;
        int hidden;
        boolean showStatusGuard;
        // Margins are only adjusted when the action-mode view exists and has margin layout params;
        // otherwise the guard is hidden.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) host.actionModeView.getLayoutParams();
            boolean changed = true;
            if (host.actionModeView.isShown()) {
                // Both rects are allocated together on first use and reused on later calls.
                if (host.baseInsets == null) {
                    host.baseInsets = new Rect();
                    host.tempInsets = new Rect();
                }
                Rect rect = host.baseInsets;
                Rect rect2 = host.tempInsets;
                // rect starts as the raw insets and is read back after the fitting call, so its
                // top, left and right become the new margins.
                rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup viewGroup = host.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean checked = ViewUtilsCompat.sChecked;
                    ViewUtilsApi29.computeFit(viewGroup, rect, rect2);
                } else {
                    // The reflective lookup runs at most once per process, guarded by sChecked;
                    // lookup and invoke failures are only logged, never thrown.
                    if (!ViewUtilsCompat.sChecked) {
                        ViewUtilsCompat.sChecked = true;
                        try {
                            ViewUtilsCompat.sMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewUtilsCompat.sMethod.isAccessible()) {
                                ViewUtilsCompat.sMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtilsCompat.sMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e2) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2);
                        }
                    }
                }
                int i2 = rect.top;
                int i3 = rect.left;
                int i4 = rect.right;
                ViewGroup viewGroup2 = host.subDecor;
                WeakHashMap weakHashMap2 = ViewHelpers.sTags;
                // Root window insets give the guard its side margins; without them both sides are
                // 0.
                InsetsSnapshot rootInsets = ViewCompatHelper.getRootWindowInsets(viewGroup2);
                int left = rootInsets == null ? 0 : rootInsets.getLeft();
                int right = rootInsets == null ? 0 : rootInsets.getRight();
                boolean marginsChanged = false;
                // Margins are written only when one differs, and marginsChanged records this so
                // setLayoutParams runs only then.
                if (marginLayoutParams.topMargin != i2 || marginLayoutParams.leftMargin != i3 || marginLayoutParams.rightMargin != i4) {
                    marginLayoutParams.topMargin = i2;
                    marginLayoutParams.leftMargin = i3;
                    marginLayoutParams.rightMargin = i4;
                    marginsChanged = true;
                }
                // The guard is created once, the first time the top margin is positive, with
                // height equal to topMargin; on later calls only its height and side margins are
                // updated, and only when they differ.
                if (i2 > 0 && host.statusGuard == null) {
                    View view5 = host.statusGuard = new View(context);
                    hidden = 8;
                    view5.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams2.leftMargin = left;
                    layoutParams2.rightMargin = right;
                    host.subDecor.addView(host.statusGuard, -1, layoutParams2);
                } else {
                    hidden = 8;
                    View view4 = host.statusGuard;
                    if (view4 != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();
                        if (layoutParams.height != marginLayoutParams.topMargin || layoutParams.leftMargin != left || layoutParams.rightMargin != right) {
                            layoutParams.height = marginLayoutParams.topMargin;
                            layoutParams.leftMargin = left;
                            layoutParams.rightMargin = right;
                            host.statusGuard.setLayoutParams(layoutParams);
                        }
                    }
                }
                View view6 = host.statusGuard;
                showStatusGuard = view6 != null;
                // A guard that is not yet visible gets its background chosen from the window's
                // system UI visibility: the light color when bit 0x2000 is set, the other color
                // otherwise.
                if (showStatusGuard && view6.getVisibility() != 0) {
                    int guardColor;
                    if ((view6.getWindowSystemUiVisibility() & 0x2000) == 0) {
                        guardColor = context.getColor(R.color.abc_decor_view_status_guard);
                    } else {
                        guardColor = context.getColor(R.color.abc_decor_view_status_guard_light);
                    }
                    view6.setBackgroundColor(guardColor);
                }
                // Outside overlay mode the guard covers the top area, so the top inset is
                // consumed; for example, a top inset of 63 with a guard present gives child insets
                // with top 0.
                if (!host.overlayMode && showStatusGuard) {
                    systemWindowInsetTop2 = 0;
                }
                changed = marginsChanged;
            } else {
                // When the action-mode view is hidden its top margin is reset to 0, and the layout
                // params are reapplied only if the margin was not already 0.
                hidden = 8;
                showStatusGuard = false;
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                } else {
                    changed = false;
                }
            }
            if (changed) {
                host.actionModeView.setLayoutParams(marginLayoutParams);
            }
        } else {
            hidden = 8;
            showStatusGuard = false;
        }
        // Visibility is set on every call, so the guard is hidden whenever this pass did not
        // decide to show it.
        View statusGuard = host.statusGuard;
        if (statusGuard != null) {
            statusGuard.setVisibility(showStatusGuard ? 0 : hidden);
        }
        // New insets are built only when the top was cleared, keeping left, right and bottom; the
        // builder is picked by SDK level: 30 and up, 29, or older.
        if (systemWindowInsetTop != systemWindowInsetTop2) {
            int left3 = insets.getLeft();
            int right3 = insets.getRight();
            int bottom = insets.getBottom();
            int sdk = Build.VERSION.SDK_INT;
            InsetsBuilder builder;
            if (sdk >= 30) {
                builder = new Impl30(insets);
            } else if (sdk >= 29) {
                builder = new Impl29(insets);
            } else {
                builder = new Impl20(insets);
            }
            builder.setInsets(InsetsCompat.of(left3, systemWindowInsetTop2, right3, bottom));
            result = builder.build();
        }
        WeakHashMap weakHashMap3 = ViewHelpers.sTags;
        // The result goes to the view's own dispatch as platform WindowInsets; if the view returns
        // different insets, those replace the result.
        WindowInsets platform2 = result.toWindowInsets();
        if (platform2 != null) {
            WindowInsets dispatchApplyWindowInsets = WindowInsetsHelper.dispatchApplyWindowInsets(view, platform2);
            if (!dispatchApplyWindowInsets.equals(platform2)) {
                result = InsetsSnapshot.fromWindowInsets(view, dispatchApplyWindowInsets);
            }
        }
        return result;
    }

    /**
     * Only a root menu is reported, and only when menuCallbackEnabled is set and the host is not
     * destroyed; the method returns true in every case.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        if (subMenu == subMenu.getRootMenu()) {
            PopupHost host = this.delegate;
            if (host.menuCallbackEnabled) {
                Window.Callback callback = host.window.getCallback();
                if (callback != null && !host.destroyed) {
                    callback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }
}
