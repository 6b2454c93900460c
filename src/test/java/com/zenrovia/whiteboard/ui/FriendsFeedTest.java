/*
 * Tests the Feed tab of MainActivity, which lists the drawings stored under feeds/<uid> for the
 * signed-in user. Each test first resets the database and auth and seeds drawings with
 * FeedFixtures. openFeedTab then builds MainActivity, clicks the feed nav button and returns the
 * nav host's primary fragment. Assertions cover the empty and loading layouts, newest-first order,
 * a cap of thirty rows, opening the detail screen from a card, and the owner deleting from the
 * card's overflow menu.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.ArtFeedHolder;

/** The Feed tab: signed out, empty, and the drawings of followed users from feeds/<uid>. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsFeedTest {
    /**
     * Kept in a field so a test can read the activities that its cards start.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // reset signs out and wipes the database, so data seeded in one test never shows up in
        // another.
        FeedFixtures.reset();
    }

    private FriendsFeedFragment openFeedTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnNavFeed.performClick();
        FeedFixtures.idle();
        return (FriendsFeedFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signedOutShowsEmptyLayout() {
        FriendsFeedFragment feed = openFeedTab();
        assertEquals(View.VISIBLE, feed.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, feed.binding.progressFeed.getVisibility());
        // When signed out, no adapter is attached at all.
        assertNull(feed.binding.rvFeed.getAdapter());
    }

    @Test
    public void listsDrawingsOfFollowedUsersNewestFirst() {
        FeedFixtures.signIn("me", "Me");
        // Only feeds/me feeds the list: x0 sits under drawings and x3 under another user's feed,
        // so neither appears even with this following entry in place.
        FirebaseDatabase.getInstance().getReference("user-followings/me/u2").setValue(true);
        FeedFixtures.drawing("drawings", "x0", "u3", 5_000L);
        FeedFixtures.drawing("feeds/me", "x1", "u2", 1_000L);
        FeedFixtures.drawing("feeds/me", "x2", "u2", 2_000L);
        FeedFixtures.drawing("feeds/other", "x3", "u2", 3_000L);
        FriendsFeedFragment feed = openFeedTab();

        assertEquals(View.GONE, feed.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, feed.binding.progressFeed.getVisibility());
        assertEquals(2, feed.binding.rvFeed.getAdapter().getItemCount());
        ArtFeedHolder top = (ArtFeedHolder) FeedFixtures.row(feed.binding.rvFeed, 0);
        // x2 was seeded with createdAt 2000 and x1 with 1000, so the negated stored values put x2
        // on top.
        assertEquals("x2", top.binding.getArt().getId());
        assertEquals("Artist u2", top.binding.tvCreatorName.getText().toString());
        ArtFeedHolder next = (ArtFeedHolder) FeedFixtures.row(feed.binding.rvFeed, 1);
        // Tapping the second card's image opens ArtDetailActivity with that drawing's id.
        TestAccounts.tap(next.binding.ivArtPreview);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("x1", open.getStringExtra("extra_drawing_id"));
    }

    @Test
    public void keepsTheThirtyNewestOfALongerFeed() {
        FeedFixtures.signIn("me", "Me");
        // Seeds thirty-one drawings, x0 to x30, with createdAt 1000 to 31000; the list keeps
        // thirty with the newest, x30, first, so the oldest is left out.
        for (int i = 0; i <= 30; i++) {
            FeedFixtures.drawing("feeds/me", "x" + i, "u2", 1_000L * (i + 1));
        }
        FriendsFeedFragment feed = openFeedTab();
        assertEquals(30, feed.binding.rvFeed.getAdapter().getItemCount());
        assertEquals("x30", ((ArtFeedHolder) FeedFixtures.row(feed.binding.rvFeed, 0)).binding.getArt().getId());
    }

    @Test
    public void signedInWithEmptyFeedEndsLoadingOnEmptyLayout() {
        FeedFixtures.signIn("me", "Me");
        // The only drawing sits in another user's feed, so this user's feed is empty and loading
        // must still end.
        FeedFixtures.drawing("feeds/other", "x3", "u2", 3_000L);
        FriendsFeedFragment feed = openFeedTab();
        assertEquals(View.VISIBLE, feed.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, feed.binding.progressFeed.getVisibility());
    }

    @Test
    public void ownerDeletesFromTheFeedCard() {
        FeedFixtures.signIn("me", "Me");
        FeedFixtures.drawing("drawings", "x1", "me", 1_000L);
        // The same drawing is also seeded under drawing-likes so the test can check that the
        // delete clears that node too.
        FeedFixtures.drawing("drawing-likes", "x1", "me", 1_000L);
        FeedFixtures.drawing("feeds/me", "x1", "me", 1_000L);
        FriendsFeedFragment feed = openFeedTab();
        TestAccounts.tap(((ArtFeedHolder) FeedFixtures.row(feed.binding.rvFeed, 0)).binding.btnOverflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = popup.getMenu().findItem(R.id.action_delete);
        // The delete item shows because the signed-in user owns the drawing.
        assertTrue(delete.isVisible());
        // The popup's listener is called directly, then the confirmation dialog's positive button
        // is clicked.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedFixtures.idle();
        // After the confirmed delete, both the drawing record and its likes node are gone.
        assertNull(FeedFixtures.read("drawings/x1"));
        assertNull(FeedFixtures.read("drawing-likes/x1"));
    }
}
