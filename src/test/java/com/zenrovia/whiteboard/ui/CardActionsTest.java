/*
 * Robolectric tests of a home feed card's buttons and overflow menu, run from a full MainActivity
 * start. They check both the UI result and the records written under the Realtime Database paths
 * and Firestore collections the app uses. setUp resets FeedFixtures before each test. card signs
 * in, seeds drawing d1, builds the activity and returns the first card, storing activity and home
 * for the other helpers and assertions. After each tap FeedFixtures.idle lets queued writes and
 * list updates finish, and a second tap fetches the card again from home rather than reusing the
 * first holder.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.reel.ReelExportService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.Map;

import unnamed.ArtFeedHolder;
import unnamed.BottomSheetFragment;
import unnamed.ReportDialogFragment;

/** A home feed card's actions, from the app's start, with their records in the database stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardActionsTest {
    /**
     * Set by card; every test calls card first, since overflow, choose and the assertions read
     * these.
     */
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        FeedFixtures.reset();
        // Granted before each test so any notification permission check made while the app starts
        // sees it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Signs in as me, puts one drawing d1 by owner in the database, opens the app and gives d1's card. */
    private ArtFeedHolder card(String me, String owner) {
        // A null me skips sign-in and leaves the app signed out.
        if (me != null) FeedFixtures.signIn(me, "Me");
        FeedFixtures.drawing("drawings", "d1", owner, 1_000L);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = HomeFeedTest.home(activity);
        FeedFixtures.idle();
        return HomeFeedTest.card(home, 0);
    }

    /**
     * A missing counter reads as 0, and any Number is accepted, so a stored Integer 1 or Long 1
     * both give 1.
     */
    private static long count(String field) {
        Object v = FeedFixtures.read("drawings/d1/" + field);
        return v == null ? 0 : ((Number) v).longValue();
    }

    /**
     * Opens this card's overflow and returns the menu of the most recently shown PopupMenu, which
     * is the one just opened.
     */
    private Menu overflow(ArtFeedHolder card) {
        TestAccounts.tap(card.binding.btnOverflow);
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a tap on that item would,
        // then idles so the action's writes finish.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        FeedFixtures.idle();
    }

    @Test
    public void likeTogglesCountAndRecords() {
        ArtFeedHolder card = card("me", "other");
        // The first tap writes true under both like indexes and sets likeCount to 1. The second
        // tap sets the drawing index to false rather than deleting it, and brings the count back
        // to 0.
        TestAccounts.tap(card.binding.btnLike);
        FeedFixtures.idle();
        assertEquals(1, count("likeCount"));
        assertEquals(true, FeedFixtures.read("drawing-likes/d1/me"));
        assertEquals(true, FeedFixtures.read("user-likes/me/d1"));
        TestAccounts.tap(HomeFeedTest.card(home, 0).binding.btnLike);
        FeedFixtures.idle();
        assertEquals(0, count("likeCount"));
        assertEquals(false, FeedFixtures.read("drawing-likes/d1/me"));
    }

    @Test
    public void signedOutActionsOpenLoginAndWriteNothing() {
        ArtFeedHolder card = card(null, "other");
        // Like, bookmark and comment each start LoginActivity, which the loop below takes in order
        // as three started activities.
        TestAccounts.tap(card.binding.btnLike);
        TestAccounts.tap(card.binding.btnBookmark);
        TestAccounts.tap(card.binding.btnComment);
        FeedFixtures.idle();
        BottomSheetFragment sheet = (BottomSheetFragment) home.getChildFragmentManager().findFragmentByTag("comments");
        sheet.binding.etComment.setText("Hi");
        TestAccounts.tap(sheet.binding.btnSend);
        FeedFixtures.idle();
        // The send left the text in place, showing nothing was posted.
        assertEquals("Hi", sheet.binding.etComment.getText().toString());
        for (int i = 0; i < 3; i++) {
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // No index node is created at all while signed out.
        assertNull(FeedFixtures.read("drawing-likes"));
        assertNull(FeedFixtures.read("drawing-bookmarks"));
        assertNull(FeedFixtures.read("drawing-comments"));
        assertEquals(0, count("likeCount"));
    }

    @Test
    public void bookmarkAddsAndRemoves() {
        ArtFeedHolder card = card("me", "other");
        TestAccounts.tap(card.binding.btnBookmark);
        FeedFixtures.idle();
        // Bookmark entries are removed outright on the second tap, unlike the drawing's like
        // entry, which stays as false.
        assertNotNull(FeedFixtures.read("user-bookmarks/me/d1"));
        assertNotNull(FeedFixtures.read("drawing-bookmarks/d1/me"));
        assertEquals(1, count("bookmarkCount"));
        TestAccounts.tap(HomeFeedTest.card(home, 0).binding.btnBookmark);
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("user-bookmarks/me/d1"));
        assertNull(FeedFixtures.read("drawing-bookmarks/d1/me"));
        assertEquals(0, count("bookmarkCount"));
    }

    @Test
    public void shareCountsAndOffersTheDrawingLink() {
        TestAccounts.tap(card("me", "other").binding.btnShare);
        FeedFixtures.idle();
        // Sharing wraps an ACTION_SEND in a chooser; its text ends in the drawing's /art/d1 path
        // and shareCount rises to 1.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/art/d1"));
        assertEquals(1, count("shareCount"));
    }

    @Test
    public void commentPostedAppearsAndCounts() {
        TestAccounts.tap(card("me", "other").binding.btnComment);
        FeedFixtures.idle();
        BottomSheetFragment sheet = (BottomSheetFragment) home.getChildFragmentManager().findFragmentByTag("comments");
        // Text of only spaces is not posted, so no comments node appears under d1.
        sheet.binding.etComment.setText("   ");
        TestAccounts.tap(sheet.binding.btnSend);
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("drawing-comments/d1"));

        sheet.binding.etComment.setText("Lovely lines");
        TestAccounts.tap(sheet.binding.btnSend);
        FeedFixtures.idle();
        // A successful post clears the input, counts one comment, stores it under its own key with
        // commenterId me, and shows it as the sheet's only row.
        assertEquals("", sheet.binding.etComment.getText().toString());
        assertEquals(1, count("commentCount"));
        Map<?, ?> comments = (Map<?, ?>) FeedFixtures.read("drawing-comments/d1");
        assertEquals(1, comments.size());
        // The single entry is read through values() because the test does not know the key it was
        // stored under.
        assertEquals("me", ((Map<?, ?>) comments.values().iterator().next()).get("commenterId"));
        assertEquals(1, sheet.binding.rvComments.getAdapter().getItemCount());
        assertEquals("Lovely lines", ((com.zenrovia.whiteboard.model.Comment)
                ((com.zenrovia.whiteboard.adapters.CommentsAdapter) sheet.binding.rvComments.getAdapter())
                        .getItem(0)).getComment());
    }

    @Test
    public void commentsSheetShowsTwoCommentsAndACommentersNameOpensTheirProfile() {
        // Comments by Bea and Cy are written before the card opens, so the sheet loads both when
        // it first shows.
        FeedFixtures.comments("d1", "Bea", "Cy");
        TestAccounts.tap(card("me", "other").binding.btnComment);
        FeedFixtures.idle();
        BottomSheetFragment sheet = (BottomSheetFragment) home.getChildFragmentManager().findFragmentByTag("comments");
        // Both rows show at once, the second under the first.
        assertEquals(2, sheet.binding.rvComments.getChildCount());
        TestAccounts.tap(((com.zenrovia.whiteboard.viewholders.CommentViewHolder) sheet.binding.rvComments
                .findViewHolderForAdapterPosition(1)).binding.tvCommenterName);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the commenter's user id, uid-Cy for the second row.
        assertEquals("uid-Cy", profile.getStringExtra("extra_user_id"));
    }

    @Test
    public void reportIsStoredAndMarksTheDrawing() {
        Menu menu = overflow(card("me", "other"));
        // The drawing belongs to another user, so delete is hidden from me.
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        choose(R.id.action_report);
        ReportDialogFragment report = (ReportDialogFragment) home.getChildFragmentManager().findFragmentByTag("report");
        // Submitting with an empty reason puts an error on the field and stores nothing.
        TestAccounts.tap(report.binding.btnSubmit);
        assertNotNull(report.binding.etReason.getError());
        report.binding.etReason.setText("Spam");
        TestAccounts.tap(report.binding.btnSubmit);
        FeedFixtures.idle();
        // The report is stored in Firestore's reported-posts collection, found by postId, and the
        // drawing's status in the database becomes reported_pending.
        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("reported-posts")
                .whereEqualTo("postId", "d1").get().getResult().getDocuments();
        assertEquals(1, docs.size());
        assertEquals("me", docs.get(0).getString("reportedBy"));
        assertEquals("Spam", docs.get(0).getString("problemReason"));
        assertEquals("reported_pending", FeedFixtures.read("drawings/d1/status"));
    }

    @Test
    public void followFromTheCardTogglesBothRecords() {
        TestAccounts.tap(card("me", "other").binding.btnFollow);
        FeedFixtures.idle();
        // Following writes true in both the owner's followers and my followings, and the button
        // text turns to the following string; unfollowing deletes both nodes whole, since each
        // held only this entry.
        assertEquals(true, FeedFixtures.read("user-followers/other/me"));
        assertEquals(true, FeedFixtures.read("user-followings/me/other"));
        ArtFeedHolder card = HomeFeedTest.card(home, 0);
        assertEquals(activity.getString(R.string.following), card.binding.btnFollow.getText().toString());
        TestAccounts.tap(card.binding.btnFollow);
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("user-followers/other"));
        assertNull(FeedFixtures.read("user-followings/me"));
    }

    @Test
    public void replayCountsAPlayAndOpensTheReplay() {
        ArtFeedHolder card = card("me", "other");
        TestAccounts.tap(card.binding.btnReplayAction);
        // With no wbUrl on the drawing the replay button starts nothing; once the url is written,
        // a tap counts a play and passes that url to ReplayActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        FirebaseDatabase.getInstance().getReference("drawings/d1/wbUrl").setValue("gs://default-bucket/drawings/d1.wb");
        FeedFixtures.idle();
        TestAccounts.tap(HomeFeedTest.card(home, 0).binding.btnReplayAction);
        FeedFixtures.idle();
        assertEquals(1, count("playCount"));
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("gs://default-bucket/drawings/d1.wb", replay.getStringExtra("extra_wb_url"));
    }

    @Test
    public void shareReelExportsThenOffersTheFinishedReel() throws Exception {
        card("me", "other");
        // The drawing gets a wbUrl before its card's overflow is opened, and share reel is then
        // shown as visible.
        FirebaseDatabase.getInstance().getReference("drawings/d1/wbUrl").setValue("gs://default-bucket/drawings/d1.wb");
        FeedFixtures.idle();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The done broadcast names the drawing by drawing_id; the same intent serves as the base
        // for each case below.
        Intent done = new Intent("com.zenrovia.whiteboard.REEL_DONE").putExtra("drawing_id", "d1");
        // A reel this screen did not ask for (a publish's own export) is not offered.
        broadcasts.sendBroadcast(done);
        FeedFixtures.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(overflow(HomeFeedTest.card(home, 0)).findItem(R.id.action_share_reel).isVisible());
        choose(R.id.action_share_reel);
        // Choosing share reel starts ReelExportService for d1, and the screen then waits for that
        // drawing's done broadcast.
        Intent export = shadowOf(activity).getNextStartedService();
        assertEquals(ReelExportService.class.getName(), export.getComponent().getClassName());
        assertEquals("d1", export.getStringExtra("drawing_id"));
        // A failed export only tells the user.
        broadcasts.sendBroadcast(new Intent(done).putExtra("error", "failed"));
        FeedFixtures.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The share is asked for again so a request is pending when the successful broadcast
        // arrives.
        overflow(HomeFeedTest.card(home, 0));
        choose(R.id.action_share_reel);
        TestAccounts.clearFileProviderRoots();
        broadcasts.sendBroadcast(done);
        FeedFixtures.idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The finished reel d1_reel.mp4 is offered as video/mp4 through the app's fileprovider
        // authority, under the reel path.
        assertEquals("content://" + activity.getPackageName() + ".fileprovider/reel/d1_reel.mp4", stream.toString());
    }

    @Test
    public void ownerDeleteRemovesTheCard() {
        Menu menu = overflow(card("me", "me"));
        // The signed-in user owns this drawing, so delete shows; confirming the alert removes
        // drawings/d1 and empties the feed adapter.
        assertTrue(menu.findItem(R.id.action_delete).isVisible());
        choose(R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("drawings/d1"));
        assertEquals(0, home.feedViewModel.listAdapter.getItemCount());
    }

    @Test
    public void adminDeletesAnothersDrawingAfterAdminConfirmation() {
        // Marked admin before the app starts, so the menu is built with the admin delete title.
        FirebaseDatabase.getInstance().getReference("users/me/isAdmin").setValue(true);
        Menu menu = overflow(card("me", "other"));
        assertTrue(menu.findItem(R.id.action_delete).isVisible());
        assertEquals(activity.getString(R.string.delete_admin), menu.findItem(R.id.action_delete).getTitle().toString());
        // Share reel stays hidden here, where no wbUrl was set.
        assertFalse(menu.findItem(R.id.action_share_reel).isVisible());
        choose(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation uses the admin title, read from the AppCompat alert title view.
        assertEquals(activity.getString(R.string.dialog_admin_delete_title), ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("drawings/d1"));
    }
}
