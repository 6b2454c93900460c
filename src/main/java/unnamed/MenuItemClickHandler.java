/*
 * Handles popup menu clicks for three screens, chosen by kind: 0 for the art editor activity, 1
 * for the profile detail activity, any other value for the profile fragment. target is cast to
 * that screen's class, so it must match kind. Each branch maps item IDs to actions such as opening
 * a screen, showing a bottom sheet, a toast or a share chooser. Returning true marks the click as
 * handled, and false leaves it unhandled.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.ui.CreateArtActivity;
import com.zenrovia.whiteboard.ui.HelpGuideActivity;
import com.zenrovia.whiteboard.ui.LoginActivity;
import com.zenrovia.whiteboard.ui.ProfileDetailActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;
import com.zenrovia.whiteboard.ui.WebViewActivity;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId;
        int itemId2;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CreateArtActivity createArtActivity = (CreateArtActivity) obj;
                int flags = CreateArtActivity.NO_FLAGS;
                itemId = menuItem.getItemId();
                if (itemId == R.id.action_help_guide) {
                    createArtActivity.startActivity(new Intent(createArtActivity, HelpGuideActivity.class));
                    return true;
                } else if (itemId == R.id.action_save_draft) {
                    createArtActivity.saveDraft();
                    return true;
                } else if (itemId == R.id.action_export) {
                    ExportBottomSheet exportBottomSheet = new ExportBottomSheet();
                    // host is set before show, so the sheet already has the activity when it is
                    // displayed.
                    exportBottomSheet.host = new ActivityHolder(createArtActivity);
                    exportBottomSheet.show(createArtActivity.getSupportFragmentManager(), "export_sheet");
                    return true;
                } else if (itemId != R.id.action_canvas_settings) {
                    return false;
                } else {
                    CanvasSettingsSheet settingsSheet = new CanvasSettingsSheet();
                    // The sheet starts from the canvas view's current grid setting, and its
                    // changes come back through CanvasSettingsListener.
                    settingsSheet.initialConfig = createArtActivity.binding.canvasView.showGrid;
                    settingsSheet.listener = new CanvasSettingsListener(createArtActivity);
                    settingsSheet.show(createArtActivity.getSupportFragmentManager(), "canvas_settings");
                    return true;
                }
            case 1:
                ProfileDetailActivity profileActivity = (ProfileDetailActivity) obj;
                int defaultValue = ProfileDetailActivity.DEFAULT_VALUE;
                itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.action_report) {
                    // Report and block only show a short toast (duration 0); nothing else is done
                    // from here.
                    Toast.makeText(profileActivity, R.string.toast_reported, 0).show();
                    return true;
                } else if (menuItem.getItemId() == R.id.action_block) {
                    Toast.makeText(profileActivity, R.string.toast_blocked, 0).show();
                    return true;
                } else if (menuItem.getItemId() != R.id.action_share_profile) {
                    return false;
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Shares plain text containing the profile's userId through a system chooser.
                    intent.putExtra("android.intent.extra.TEXT", "Check out this profile on Whiteboard: " + profileActivity.userId);
                    profileActivity.startActivity(Intent.createChooser(intent, "Share Profile"));
                    return true;
                }
            default:
                ProfileFragment fragment = (ProfileFragment) obj;
                itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.action_help_guide) {
                    Analytics.logHelpGuide("profile");
                    fragment.startActivity(new Intent(fragment.requireContext(), HelpGuideActivity.class));
                    return true;
                } else if (itemId2 == R.id.action_terms) {
                    // WebViewActivity gets the page address and title through the extra_url and
                    // extra_title extras.
                    Intent intent2 = new Intent(fragment.requireContext(), WebViewActivity.class);
                    intent2.putExtra("extra_url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Ftnc.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    intent2.putExtra("extra_title", "Terms & Conditions");
                    fragment.startActivity(intent2);
                    return true;
                } else if (itemId2 == R.id.action_privacy) {
                    Intent intent3 = new Intent(fragment.requireContext(), WebViewActivity.class);
                    intent3.putExtra("extra_url", "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/TnCs%2Fprivacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    intent3.putExtra("extra_title", "Privacy Policy");
                    fragment.startActivity(intent3);
                    return true;
                } else if (itemId2 == R.id.action_rate_us) {
                    AppReviewHelper appReviewHelper = AppReviewHelper.getInstance(fragment.requireContext());
                    FragmentActivity host = fragment.requireActivity();
                    // Within 14 days of the last prompt, go to the store page instead of prompting again.
                    if (System.currentTimeMillis() - ((SharedPreferences) appReviewHelper.state).getLong("review_last_prompt_time", 0L) < 1209600000) {
                        AppReviewHelper.openPlayStore(host);
                    } else {
                        // ReviewFallback is built with the same helper and host activity used for
                        // the request.
                        appReviewHelper.requestInAppReview(host, "rate_us_menu", null, new ReviewFallback(appReviewHelper, host));
                    }
                    return true;
                } else if (itemId2 == R.id.action_logout) {
                    // The logout event is logged while the analytics user ID is still set; the ID
                    // is cleared only if analytics was initialised.
                    Analytics.logEvent(null, "logout");
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.setUserId(null);
                    }
                    // Sign-out happens before the login screen starts, and the host activity is
                    // then finished so it leaves the back stack.
                    fragment.mAuth.signOut();
                    fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
                    fragment.requireActivity().finish();
                    return true;
                }
                // Unmatched IDs still return true in this branch, unlike the other two, so every
                // click here counts as handled.
                return true;
        }
    }
}
