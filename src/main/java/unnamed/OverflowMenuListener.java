/*
 * Handles the overflow menu of an art card for two kinds of host: kind 0 means host is a
 * FragmentActivity, and any other value means a Fragment. Each call first resolves a context and a
 * fragment manager from the host, then matches the item id. Handled items return true, and unknown
 * ones return false so the menu's default handling goes on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.reel.ReelExportService;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;

/**
 * The art card overflow menu of the art detail screen (kind 0, host the activity) and of the
 * following feed (kind 3, host the fragment): help, share reel, delete (owners only) and report.
 */
public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object host;
    public final Drawing drawing;

    public OverflowMenuListener(int kind, Object host, Drawing drawing) {
        this.kind = kind;
        this.host = host;
        this.drawing = drawing;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Kind 0 uses the activity's support manager and other kinds the fragment's child manager,
        // so the report dialog belongs to the host that opened the menu.
        Context context = kind == 0 ? (FragmentActivity) host : ((Fragment) host).requireContext();
        FragmentManager manager = kind == 0 ? ((FragmentActivity) host).getSupportFragmentManager()
                : ((Fragment) host).getChildFragmentManager();
        int id = item.getItemId();
        if (id == R.id.action_help_guide) {
            context.startActivity(new Intent(context, HelpGuideActivity.class));
            return true;
        }
        if (id == R.id.action_share_reel) {
            // A drawing without a replay URL cannot be exported, since the export downloads and
            // replays that file.
            if (drawing.getWbUrl() == null || drawing.getWbUrl().isEmpty()) {
                Toast.makeText(context, R.string.reel_no_replay_data, Toast.LENGTH_SHORT).show();
                return true;
            }
            Bundle bundle = new Bundle();
            if (drawing.getId() != null) bundle.putString("drawing_id", drawing.getId());
            Analytics.logEvent(bundle, "reel_export_started");
            // The done receiver is registered before the export starts, so an early done broadcast
            // is not missed; it is given this drawing's id.
            LocalBroadcastManager.getInstance(context).registerReceiver(new ReelDoneReceiver(context, drawing.getId()),
                    new IntentFilter("com.zenrovia.whiteboard.REEL_DONE"));
            ReelExportService.startExport(context, drawing.getId(), drawing.getWbUrl());
            Toast.makeText(context, R.string.reel_export_started_toast, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (id == R.id.action_delete) {
            // The dialog listener gets kind 0 for the activity host and 5 for the fragment host,
            // along with the host itself.
            new AlertBuilder(context)
                    .setTitle(R.string.dialog_delete_art_title)
                    .setMessage(R.string.dialog_delete_art_message)
                    .setPositiveButton(R.string.delete, new DialogClickListener(kind == 0 ? 0 : 5, host, drawing))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        if (id == R.id.action_report) {
            // A user who is not logged in gets no dialog, yet the item still counts as handled.
            if (!LikeActionHandler.ensureLoggedIn(context)) return true;
            Bundle bundle = new Bundle();
            bundle.putString("drawing_id", drawing.getId());
            Analytics.logEvent(bundle, "report_submission");
            ReportDialogFragment.newInstance(drawing.getId()).show(manager, "report");
            return true;
        }
        return false;
    }
}
