/*
 * Drives the editor's publish flow under Robolectric. Each test builds a CreateArtActivity, draws
 * through EditorTestSupport, taps publish and confirms the dialog, then polls with until() for the
 * record under the user's drawings. The signed-in case follows the record's links back to the
 * upload worker through served(), then checks the started reel export service and the smart-share
 * fragment. The feed case opens the same record from MainActivity's home feed and replays and
 * remixes it. The other two cases check login redirection and the rate limit.
 */
package com.zenrovia.whiteboard.ui;

import static com.zenrovia.whiteboard.ui.EditorTestSupport.drawingsOf;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.signIn;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.stroke;
import static com.zenrovia.whiteboard.ui.EditorTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.reel.ReelExportService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ArtFeedHolder;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Publish: the signed-in user's drawing goes to storage and the database; signed out or over the limit it does not. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Carrying both annotations, this runs around every test, so each one starts and ends signed
     * out; tests needing an account call signIn after it.
     */
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Opens the editor in "new" mode and draws one diagonal stroke from (60,60) to (200,200), so
     * there is something to publish; callers may add more strokes on top.
     */
    private static CreateArtActivity drawn() {
        CreateArtActivity a = Robolectric.buildActivity(CreateArtActivity.class,
                new Intent().putExtra("extra_mode", "new")).setup().get();
        stroke(a, 60, 60, 200, 200);
        return a;
    }

    /**
     * The publish tap must show the confirmation dialog at once, and the latest dialog must be an
     * AlertDialog; signed-out publishing starts login instead, so that test taps without this
     * helper.
     */
    private static void publish(CreateArtActivity a) {
        TestAccounts.tap(a.binding.btnPublish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signedInPublishStoresImageBoardAndRecord() throws Exception {
        signIn("u-pub", "Ann");
        CreateArtActivity a = drawn();
        publish(a);
        // Publishing completes asynchronously, so the test polls until exactly one record exists;
        // that record's single key is the drawing id checked against the reel export below.
        until(() -> drawingsOf("u-pub").size() == 1);
        String id = drawingsOf("u-pub").keySet().iterator().next();
        Map<String, Object> record = drawingsOf("u-pub").get(id);
        assertEquals("Ann", record.get("createdByName"));
        // The image, its thumbnail and the .wb went to the upload worker, which serves them back at the record's links.
        for (String link : new String[]{"urlV2", "thumbUrlV2", "wbUrl"}) {
            assertTrue(link, served((String) record.get(link)).length > 0);
        }
        // Then the reel export starts for it, and the first publishes get the smart-share prompt.
        Intent reel = shadowOf(a).getNextStartedService();
        assertEquals(ReelExportService.class.getName(), reel.getComponent().getClassName());
        assertEquals(id, reel.getStringExtra("drawing_id"));
        assertTrue(served(reel.getStringExtra("wb_url")).length > 0);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("SmartSharePrompt"));
    }

    /** The bytes at a link, which must be on this machine's upload worker. */
    static byte[] served(String link) throws Exception {
        // A link outside the whiteboard.r2.url worker's download path fails here, with the link as
        // the message, before any network read.
        assertTrue(link, link.startsWith(System.getProperty("whiteboard.r2.url") + "/download/"));
        try (InputStream in = new URL(link).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void publishedDrawingShowsInTheHomeFeedAndItsCardReplaysAndRemixesIt() throws Exception {
        // Card 0 is read below as this test's drawing, so accounts are reset first.
        TestAccounts.reset();
        signIn("u-card", "Eve");
        CreateArtActivity a = drawn();
        // A second stroke crossing the first, so the board holds two strokes; the replay and remix
        // checks both expect strokes.size() == 2.
        stroke(a, 60, 200, 200, 60);
        publish(a);
        until(() -> drawingsOf("u-card").size() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the feed load before card 0 is read.
        FeedFixtures.idle();
        ArtFeedHolder card = HomeFeedTest.card(HomeFeedTest.home(main), 0);
        // The card's picture is fetched from this machine.
        assertTrue(served(card.binding.getArt().getResolvedThumbUrl()).length > 0);

        TestAccounts.tap(card.binding.btnReplayAction);
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        until(() -> replay.replayStarted);
        // Moving the seek bar to its maximum as a user change jumps replay to the end, so every
        // stroke is drawn without waiting for playback time.
        shadowOf(replay.seekBar).getOnSeekBarChangeListener().onProgressChanged(replay.seekBar, replay.seekBar.getMax(), true);
        assertEquals(2, replay.actionManager.strokes.size());

        TestAccounts.tap(card.binding.btnRemix);
        CreateArtActivity remix = Robolectric.buildActivity(CreateArtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        until(() -> remix.actionManager.strokes.size() == 2);
        assertEquals("Remixing Eve's art", remix.binding.tvRemixBanner.getText().toString());
    }

    @Test
    public void signedOutPublishGoesToLoginAndResumesAfterSignIn() {
        CreateArtActivity a = drawn();
        TestAccounts.tap(a.binding.btnPublish);
        // Signed out, the publish tap starts LoginActivity for a result instead of showing the
        // dialog.
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("u-back", "Di");
        // The sign-in comes before RESULT_OK is delivered, so the activity resumes publishing as a
        // signed-in user; idling the looper lets it post its Publish confirmation.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Publish", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void sixthPublishWithinTwelveHoursIsRefused() throws Exception {
        // Seeds five records for u-lim one minute apart going back from now, with createdAt stored
        // negated: i = 2 gives -(now - 120000). All five fall well inside twelve hours.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> d = new HashMap<>();
            d.put("createdBy", "u-lim");
            d.put("createdAt", -(System.currentTimeMillis() - i * 60_000L));
            FirebaseDatabase.getInstance().getReference("drawings").child("lim" + i).setValue(d);
        }
        signIn("u-lim", "Bo");
        CreateArtActivity a = drawn();
        publish(a);
        // A refused publish shows a dialog whose positive button reads "Save Draft"; once it
        // appears, the count must still be the five seeded records.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "Save Draft".contentEquals(
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        assertEquals(5, drawingsOf("u-lim").size());
    }
}
