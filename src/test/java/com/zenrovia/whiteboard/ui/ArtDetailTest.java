/*
 * Tests ArtDetailActivity, a paged list of drawings, through FeedFixtures, which seeds drawings in
 * the database and idles and lays out the app before each check. Drawings are listed newest first,
 * so after setUp the order is c, b, a, and shown reads whichever drawing is the first visible row.
 * The tests cover each way of opening the screen and keeping the chosen drawing across late data
 * and lifecycle changes. They also cover the actions on a drawing's card: like, share, profile,
 * comments, delete and exporting a reel.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.ArtDetailHolder;

/** The art detail screen: opened from a home card or by its link, on the chosen drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtDetailTest {

    @Before
    public void setUp() {
        // Every test starts from the same three drawings: c at 3,000 is newest, then b at 2,000,
        // then a at 1,000.
        FeedFixtures.reset();
        FeedFixtures.drawing("drawings", "a", "u1", 1_000L);
        FeedFixtures.drawing("drawings", "b", "u1", 2_000L);
        FeedFixtures.drawing("drawings", "c", "u2", 3_000L);
    }

    private static ArtDetailActivity start(Intent intent) {
        ArtDetailActivity a = Robolectric.buildActivity(ArtDetailActivity.class, intent).setup().get();
        // Idles so that the drawings have loaded before the caller reads the list.
        FeedFixtures.idle();
        return a;
    }

    /** The drawing on screen: the first visible row, once the list is laid out. */
    private static String shown(ArtDetailActivity a) {
        RecyclerView list = a.binding.rvArtDetail;
        FeedFixtures.layout(list);
        // The first visible row is the drawing the screen scrolled to.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        return ((ArtDetailHolder) list.findViewHolderForAdapterPosition(first)).binding.getArt().getId();
    }

    /** The page of drawing b (the second newest), as the laid-out list shows it now. */
    private static ArtDetailHolder page(ArtDetailActivity a) {
        FeedFixtures.layout(a.binding.rvArtDetail);
        // Position 1 holds b only while c, b and a are all present in that order.
        return (ArtDetailHolder) a.binding.rvArtDetail.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void cardOpensDetailOnThatDrawing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedFixtures.idle();
        // Card 2 of the home feed, counting from 0, is a, the oldest of the three.
        TestAccounts.tap(HomeFeedTest.card(HomeFeedTest.home(main), 2).binding.ivArtPreview);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("a", open.getStringExtra("extra_drawing_id"));
        assertEquals("a", shown(start(open)));
    }

    @Test
    public void newestOfMoreThanTwentyOpensOnItself() {
        for (int i = 0; i < 21; i++) {
            // n0 to n20 get times 10,000 to 10,020, so n20 is the newest and the list holds 24
            // drawings.
            FeedFixtures.drawing("drawings", "n" + i, "u2", 10_000L + i);
        }
        assertEquals("n20", shown(start(new Intent(RuntimeEnvironment.getApplication(), ArtDetailActivity.class)
                .putExtra("extra_drawing_id", "n20"))));
    }

    @Test
    public void deepLinkOpensTheSameDrawing() {
        // Resolving the link through the package manager checks that the manifest routes it to the
        // detail screen. The drawing id comes from the link's last path segment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://profiles.example/whiteboard/art/b"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ArtDetailActivity.class.getName(), target.activityInfo.name);
        // Makes the intent explicit so the activity can be built from it directly.
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        assertEquals("b", shown(start(link)));
    }

    @Test
    public void unknownIdStaysOnTopUntilThatDrawingArrives() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtDetailActivity.class)
                .putExtra("extra_drawing_id", "late");
        ArtDetailActivity a = start(intent);
        // Until late exists, the screen stays on the newest drawing.
        assertEquals("c", shown(a));
        // Time 500 is older than a, so late arrives at the end of the list, and the screen must
        // still move to it.
        FeedFixtures.drawing("drawings", "late", "u2", 500L);
        assertEquals("late", shown(a));
    }

    @Test
    public void returningToTheScreenStaysOnTheSameDrawing() {
        ActivityController<ArtDetailActivity> detail = Robolectric.buildActivity(ArtDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtDetailActivity.class)
                        .putExtra("extra_drawing_id", "b")).setup();
        FeedFixtures.idle();
        assertEquals("b", shown(detail.get()));
        // Takes the activity through a full stop and restart; it must come back to b rather than
        // to the top of the list.
        detail.pause().stop().restart().resume();
        FeedFixtures.idle();
        assertEquals("b", shown(detail.get()));
    }

    @Test
    public void detailCardActionsReachTheirTargets() {
        // u1 owns b, so the signed-in user is the owner and is offered delete.
        FeedFixtures.signIn("u1", "One");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtDetailActivity.class)
                .putExtra("extra_drawing_id", "b");
        ArtDetailActivity a = start(intent);
        // The taps come in the order like, share, creator name, comment; the like is checked
        // through drawings/b/likeCount.
        TestAccounts.tap(page(a).binding.btnLike);
        TestAccounts.tap(page(a).binding.btnShare);
        TestAccounts.tap(page(a).binding.tvCreatorName);
        TestAccounts.tap(page(a).binding.btnComment);
        FeedFixtures.idle();
        assertEquals(1L, FeedFixtures.read("drawings/b/likeCount"));
        // The last started comes first.
        assertEquals("u1", shadowOf(a).getNextStartedActivity().getStringExtra("extra_user_id"));
        // The share tap wraps its send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // The comment tap shows a fragment under the tag comments instead of starting an activity.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("comments"));

        TestAccounts.tap(page(a).binding.btnOverflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = popup.getMenu().findItem(R.id.action_delete);
        assertTrue(delete.isVisible());
        // Picking delete opens a confirmation dialog, which the next line confirms with its
        // positive button.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedFixtures.idle();
        assertNull(FeedFixtures.read("drawings/b"));
        // Only a and c remain.
        assertEquals(2, a.adapter.getItemCount());

        a.binding.btnBack.performClick();
        // The back button finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void overflowShareReelExportsThenOffersThatReel() throws Exception {
        // Gives b a stored .wb location before the screen reads it.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("drawings/b/wbUrl").setValue("gs://default-bucket/drawings/b.wb");
        ArtDetailActivity a = start(new Intent(RuntimeEnvironment.getApplication(), ArtDetailActivity.class)
                .putExtra("extra_drawing_id", "b"));
        TestAccounts.tap(page(a).binding.btnOverflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_share_reel));
        // Choosing share reel starts the export service for b.
        assertEquals("b", shadowOf(a).getNextStartedService().getStringExtra("drawing_id"));

        TestAccounts.clearFileProviderRoots();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(a);
        // A REEL_DONE for another drawing must start nothing.
        broadcasts.sendBroadcast(new Intent("com.zenrovia.whiteboard.REEL_DONE").putExtra("drawing_id", "a"));
        FeedFixtures.idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        broadcasts.sendBroadcast(new Intent("com.zenrovia.whiteboard.REEL_DONE").putExtra("drawing_id", "b"));
        FeedFixtures.idle();
        // The chooser's inner send intent carries the exported reel as a file provider content
        // URI, named after the drawing id.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://" + a.getPackageName() + ".fileprovider/reel/b_reel.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
