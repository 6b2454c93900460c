/*
 * Handles the positive button of MainActivity's dialogs: kind 1 asks for the notification
 * permission through the activity's launcher, and any other kind opens the feedback sheet.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenrovia.whiteboard.ui.MainActivity;

/**
 * The positive button of MainActivity's two dialogs: kind 1 (notification rationale, "Allow")
 * asks for POST_NOTIFICATIONS; kind 0 (crash last run, "Send feedback") opens the feedback
 * sheet on its "Bug" category.
 */
public final class NotificationPromptListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NotificationPromptListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            // The answer goes to whatever callback the launcher was registered with.
            activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            return;
        }
        FeedbackBottomSheet sheet = new FeedbackBottomSheet();
        // The "category" argument sets the sheet's starting category, and the tag names the sheet
        // in the activity's fragment manager.
        Bundle args = new Bundle();
        args.putString("category", "Bug");
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "FeedbackBottomSheet");
    }
}
