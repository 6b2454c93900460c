/*
 * Handles clicks in a drawing's popup menu by dispatching on the item id to one of four actions:
 * open the help guide, start a reel export, confirm a delete, or open a report dialog. Each of
 * these ids returns true, and any other id returns false. The listener relies on the HomeFragment
 * for its context, its child fragment manager and its shared state (adminMode and
 * streakListeners).
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.reel.ReelExportService;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;
import com.zenrovia.whiteboard.ui.HomeFragment;

public final class DrawingMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeFragment fragment;
    public final Drawing drawing;
    /**
     * Compared with fragment.adminMode on delete; when true, the ordinary delete dialog is used
     * even in admin mode.
     */
    public final boolean isAdmin;

    public DrawingMenuListener(HomeFragment fragment, Drawing drawing, boolean isAdmin) {
        this.fragment = fragment;
        this.drawing = drawing;
        this.isAdmin = isAdmin;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_help_guide) {
            Analytics.trackScreen("home");
            fragment.startActivity(new Intent(fragment.requireContext(), HelpGuideActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_share_reel) {
            // With a null or empty wbUrl, only a toast is shown and no analytics event or export
            // happens, but the click still counts as handled.
            if (drawing.getWbUrl() == null || drawing.getWbUrl().isEmpty()) {
                Toast.makeText(fragment.requireContext(), R.string.reel_no_replay_data, Toast.LENGTH_SHORT).show();
                return true;
            }
            // Analytics: Track reel export
            String drawingId = drawing.getId();
            Bundle bundle = new Bundle();
            // A null id just leaves drawing_id out of the event bundle.
            if (drawingId != null)
                bundle.putString("drawing_id", drawingId);
            Analytics.logEvent(bundle, "reel_export_started");
            // Remember the drawing's thumbnail while it is exported
            if (drawing.getId() != null) {
                fragment.streakListeners.put(drawing.getId(), drawing.getResolvedThumbUrl());
            }
            ReelExportService.startExport(fragment.requireContext(), drawing.getId(), drawing.getWbUrl());
            Toast.makeText(fragment.requireContext(), R.string.reel_export_started_toast, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            // The admin-confirmation dialog is chosen only when the fragment is in admin mode and
            // this listener has isAdmin false.
            if (fragment.adminMode && !isAdmin) {
                // Admin mode: show the admin-confirmation dialog
                AlertBuilder adminDialog = new AlertBuilder(fragment.requireContext());
                adminDialog.setTitle(R.string.dialog_admin_delete_title);
                adminDialog.setMessage(R.string.dialog_admin_delete_message);
                // The last DeleteClickListener argument, 0 here and 1 on the ordinary path, is the
                // only difference between the two confirm actions.
                adminDialog.setPositiveButton(R.string.delete, new DeleteClickListener(fragment, drawing, 0));
                adminDialog.setNegativeButton(R.string.cancel, null);
                adminDialog.show();
            } else {
                // Normal delete path
                AlertBuilder adminDialog = new AlertBuilder(fragment.requireContext());
                adminDialog.setTitle(R.string.dialog_delete_art_title);
                adminDialog.setMessage(R.string.dialog_delete_art_message);
                adminDialog.setPositiveButton(R.string.delete, new DeleteClickListener(fragment, drawing, 1));
                adminDialog.setNegativeButton(R.string.cancel, null);
                adminDialog.show();
            }
            return true;
        }
        if (item.getItemId() == R.id.action_report) {
            // If ensureLoggedIn returns false, the click is consumed without logging anything or
            // opening the dialog.
            if (!LikeActionHandler.ensureLoggedIn(fragment.requireContext())) {
                return true;
            }
            // Analytics: Track report
            String drawingId = drawing.getId();
            Bundle bundle = new Bundle();
            bundle.putString("drawing_id", drawingId);
            Analytics.logEvent(bundle, "report_submission");
            ReportDialogFragment.newInstance(drawing.getId()).show(fragment.getChildFragmentManager(), "report");
            return true;
        }
        // Returning false leaves other menu ids unhandled by this listener.
        return false;
    }
}
