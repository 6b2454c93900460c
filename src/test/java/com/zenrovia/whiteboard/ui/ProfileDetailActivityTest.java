/*
 * Tests the screen that shows some user's profile, opened with an extra_user_id extra or by a
 * profile link on the web host, with records written through TestUsers. The screen reads the user,
 * their drawings and their follow records, keeps the counts current, and turns the follow button,
 * the counts and the overflow menu into database writes, new screens or toasts. Each test starts
 * signed out, so following needs an explicit sign-in and a signed-out tap must go to login.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/** Another user's profile: opened by id or by its link; follow and unfollow; the counts open the follow lists. */
public class ProfileDetailActivityTest {

    @Before
    public void signOut() {
        // Signing out first means a user signed in by an earlier test never turns this screen's
        // follow button into an unfollow.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Idles after setup so the database reads the screen starts have delivered before the test
     * looks at its views.
     */
    private static ProfileDetailActivity open(String uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class).putExtra("extra_user_id", uid);
        ProfileDetailActivity a = Robolectric.buildActivity(ProfileDetailActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void profileLinkOpensThatUserWithTheirArts() {
        TestUsers.write("pd-bob", "Bob");
        TestUsers.drawing("pd-d1", "pd-bob");
        TestUsers.drawing("pd-d2", "pd-bob");
        TestUsers.drawing("pd-d3", "pd-bob");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://profiles.example/whiteboard/profile/pd-bob"))
                .setPackage("com.zenrovia.whiteboard");
        // The manifest must route the https profile link to this screen, which then takes the user
        // id from the link itself.
        assertEquals(ProfileDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        ProfileDetailActivity a = Robolectric.buildActivity(ProfileDetailActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", a.binding.tvFullName.getText().toString());
        // Three drawings were written for pd-bob, so the posts count and the grid both show 3.
        assertEquals("3", a.binding.statPosts.tvStatCount.getText().toString());
        assertEquals(3, a.binding.rvUserArts.getAdapter().getItemCount());
        // With the header scrolled away the second row of tiles opens its drawing.
        a.binding.appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        TestAccounts.tap(a.binding.rvUserArts.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(ArtDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningToTheProfileKeepsTheGridsPlace() {
        TestUsers.write("pd-gus", "Gus");
        // Thirty drawings are more than one screen holds, so the grid can be scrolled.
        for (int n = 0; n < 30; n++) TestUsers.drawing("pd-g" + n, "pd-gus");
        ActivityController<ProfileDetailActivity> c = Robolectric.buildActivity(ProfileDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class).putExtra("extra_user_id", "pd-gus")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = c.get().binding.rvUserArts;
        grid.scrollToPosition(25);
        FeedFixtures.layout(grid);
        // The cast works because GridLayoutManager extends LinearLayoutManager; first > 0 proves
        // the scroll took effect.
        int first = ((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // The full stop and restart cycle must not send the grid back to the top; the first
        // visible tile must be the same afterwards.
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        FeedFixtures.layout(grid);
        assertEquals(first, ((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void followThenUnfollowWritesBothRecordsAndMovesBothCounts() {
        TestUsers.write("pd-ann", "Ann");
        TestUsers.write("pd-cid", "Cid");
        TestUsers.signIn("pd-ann", "Ann");
        // Two screens are open at once, Cid's and Ann's own, to show one follow moves Cid's
        // follower count and Ann's following count on another open screen.
        ProfileDetailActivity cid = open("pd-cid");
        ProfileDetailActivity ann = open("pd-ann");
        assertEquals("Follow", cid.binding.btnFollow.getText().toString());

        TestAccounts.tap(cid.binding.btnFollow);
        shadowOf(Looper.getMainLooper()).idle();
        // A follow writes the pair of mirrored records, each set to true.
        assertEquals(true, TestUsers.value("user-followers/pd-cid/pd-ann"));
        assertEquals(true, TestUsers.value("user-followings/pd-ann/pd-cid"));
        assertEquals("1", cid.binding.statFollowers.tvStatCount.getText().toString());
        assertEquals("1", ann.binding.statFollowing.tvStatCount.getText().toString());
        assertEquals("Following", cid.binding.btnFollow.getText().toString());

        TestAccounts.tap(cid.binding.btnFollow);
        shadowOf(Looper.getMainLooper()).idle();
        // Unfollowing removes both records rather than setting them false, and both counts drop
        // back to 0.
        assertNull(TestUsers.value("user-followers/pd-cid/pd-ann"));
        assertNull(TestUsers.value("user-followings/pd-ann/pd-cid"));
        assertEquals("0", cid.binding.statFollowers.tvStatCount.getText().toString());
        assertEquals("0", ann.binding.statFollowing.tvStatCount.getText().toString());
        assertEquals("Follow", cid.binding.btnFollow.getText().toString());
    }

    @Test
    public void signedOutFollowAsksForLoginAndWritesNothing() {
        TestUsers.write("pd-dan", "Dan");
        ProfileDetailActivity a = open("pd-dan");
        TestAccounts.tap(a.binding.btnFollow);
        // Signed out, the tap starts login; an empty user-followers/pd-dan shows no follow was
        // written.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestUsers.value("user-followers/pd-dan"));
    }

    @Test
    public void countsOpenTheFollowListsOnTheirTabsAndNoIdCloses() {
        // No record exists for pd-eve; the counts still open the lists for that id.
        ProfileDetailActivity a = open("pd-eve");
        TestAccounts.tap(a.binding.statFollowing.getRoot());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pd-eve", next.getStringExtra("extra_user_id"));
        // The default of -1 makes a missing extra fail the check; Following opens tab 1 and
        // Followers tab 0.
        assertEquals(1, next.getIntExtra("extra_initial_tab", -1));
        TestAccounts.tap(a.binding.statFollowers.getRoot());
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("extra_initial_tab", -1));
        TestAccounts.tap(FeedFixtures.upButton(a.binding.toolbar));
        assertTrue(a.isFinishing());

        // Without an extra_user_id the screen has no one to show and finishes during setup.
        assertTrue(Robolectric.buildActivity(ProfileDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void overflowReportsBlocksAndSharesTheProfile() {
        ProfileDetailActivity a = open("pd-fay");
        TestAccounts.tap(a.binding.btnOverflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();
        // Menu items are chosen by calling the popup's listener directly with each item.
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.action_report));
        assertEquals(a.getString(R.string.toast_reported), ShadowToast.getTextOfLatestToast());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.action_block));
        assertEquals(a.getString(R.string.toast_blocked), ShadowToast.getTextOfLatestToast());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.action_share_profile));
        // The started intent wraps the send intent in EXTRA_INTENT, and its text ends with the
        // profile's id, as in the profile link.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("pd-fay"));
    }

    @Test
    public void withoutARecordTheUserItWasGivenShows() {
        User passed = new User();
        passed.setName("Gil");
        // No record is written for pd-gil, so the name shown comes from the User passed in
        // extra_user.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity.class)
                .putExtra("extra_user_id", "pd-gil").putExtra("extra_user", passed);
        ProfileDetailActivity a = Robolectric.buildActivity(ProfileDetailActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gil", a.binding.tvFullName.getText().toString());
    }
}
