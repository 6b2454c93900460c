/*
 * Checks rating and crash feedback in MainActivity under Robolectric. Rating is driven through the
 * profile tab's overflow menu, with AppReviewHelper's delegate swapped for Play's
 * FakeReviewManager or for a manager whose review request fails. The outcome is read from
 * growth_prefs and from the activity Robolectric records as started. Feedback starts from the
 * dialog shown at launch after a crash, and its sheet writes to the feedbacks collection in
 * Firestore. Each test resets TestAccounts and clears the AppReviewHelper singleton before and
 * after, so a delegate set in one test never reaches another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.ui.MainActivity;
import com.zenrovia.whiteboard.ui.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;

import androidx.navigation.fragment.NavHostFragment;

@RunWith(RobolectricTestRunner.class)
/** Rate us from the profile overflow (Play review's fake manager) and the crash-feedback sheet. */
public class RateAndFeedbackTest {

    @Before
    public void setUp() {
        TestAccounts.reset();
        AppReviewHelper.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        TestAccounts.reset();
        AppReviewHelper.instance = null;
    }

    /**
     * Walks the same path a user would: the profile tab, then the nav host's primary child
     * fragment, then its overflow popup. The rate item is handed straight to the popup's click
     * listener, and the final idle lets navigation and the review tasks finish.
     */
    private static void rateUs(MainActivity a) {
        a.binding.btnNavProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) ((NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        profile.binding.btnOverflow.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_rate_us));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateUsRunsInAppReviewThenSendsToStoreWithinCooldown() {
        TestAccounts.signIn("r1", "Rae");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fake is set right after getInstance builds the helper, so the first rate goes
        // through a review flow that completes with no UI.
        AppReviewHelper.getInstance(a).delegate = new FakeReviewManager(a);

        rateUs(a);
        // getLong returns 0 when the key is absent, so a positive value proves the prompt time was
        // written. No started activity means the store was not opened.
        long prompted = a.getSharedPreferences("growth_prefs", Context.MODE_PRIVATE).getLong("review_last_prompt_time", 0);
        assertTrue(prompted > 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        // Asked again within 14 days: the store page instead of a second prompt.
        rateUs(a);
        // The second call falls within the cooldown, so the store page opens through ACTION_VIEW
        // on a market URI for the app's package.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenrovia.whiteboard", store.getDataString());
    }

    @Test
    public void rateUsOpensStoreWhenInAppReviewCannotRun() {
        TestAccounts.signIn("r2", "Ray");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // requestReviewFlow fails at once. launchReviewFlow throws AssertionError, so any attempt
        // to launch after that failure fails the test.
        AppReviewHelper.getInstance(a).delegate = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new IllegalStateException("Play Store not found"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                throw new AssertionError("no review info to launch");
            }
        };

        rateUs(a);
        assertEquals("market://details?id=com.zenrovia.whiteboard", shadowOf(a).getNextStartedActivity().getDataString());
        // The prompt time stays at getLong's default of 0, so a review that could not run records
        // no prompt.
        assertEquals(0, a.getSharedPreferences("growth_prefs", Context.MODE_PRIVATE).getLong("review_last_prompt_time", 0));
    }

    /**
     * Reads the whole collection. Tests compare counts before and after, so documents left by
     * earlier work do not matter.
     */
    private static List<DocumentSnapshot> feedbacks() {
        return FirebaseFirestore.getInstance().collection("feedbacks").get().getResult().getDocuments();
    }

    @Test
    public void crashFeedbackIsStoredAndEmptyFeedbackRefused() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The last run crashed: the crash-reporting stand-in finds its marker when the app starts.
        assertTrue(new File(app.getFilesDir(), ".crash_marker").createNewFile());
        // Config.init is called after the marker exists and before the activity is built. The
        // start then shows the crash dialog and records last_crash_ms.
        Config.init(app);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(a.getSharedPreferences("growth_prefs", Context.MODE_PRIVATE).getLong("last_crash_ms", 0) > 0);
        // Accepting the crash dialog opens FeedbackBottomSheet with the bug chip already checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackBottomSheet sheet = (FeedbackBottomSheet) a.getSupportFragmentManager().findFragmentByTag("FeedbackBottomSheet");
        assertTrue(sheet.binding.chipBug.isChecked());
        int before = feedbacks().size();

        // An empty submit only sets the field's error and writes nothing, so the count stays at
        // before.
        TestAccounts.tap(sheet.binding.btnSubmitFeedback);
        assertEquals("Please enter your feedback", sheet.binding.tilMessage.getError().toString());
        assertEquals(before, feedbacks().size());

        // The message is typed into the field inside tilMessage, which shows its error.
        TestAccounts.tap(sheet.binding.etMessage);
        assertSame(sheet.binding.etMessage, sheet.binding.tilMessage.getEditText());
        // The stored message is the text with its leading and trailing spaces trimmed, and it is
        // filed under category Bug.
        sheet.binding.etMessage.setText("  Brush lags on big canvases ");
        TestAccounts.tap(sheet.binding.btnSubmitFeedback);
        shadowOf(Looper.getMainLooper()).idle();
        List<DocumentSnapshot> docs = feedbacks();
        assertEquals(before + 1, docs.size());
        DocumentSnapshot stored = docs.stream()
                .filter(d -> "Brush lags on big canvases".equals(d.getString("message"))).findFirst().get();
        assertEquals("Bug", stored.getString("category"));
        // After a good submit the sheet is being removed or is already gone; either state counts
        // as dismissed.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
