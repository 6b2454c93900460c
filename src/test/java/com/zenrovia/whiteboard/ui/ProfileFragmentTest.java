/*
 * Tests the Profile tab inside the main screen for a signed-in user, with records written through
 * TestUsers and straight into FirebaseDatabase. The fragment, found as the nav host's primary
 * navigation fragment, shows the user's record, counts posts, followers and followings, and fills
 * one RecyclerView whose content follows the selected tab: the user's own drawings on tab 0 and
 * bookmarked drawings on tab 1. Every test signs out first and then signs in the user it needs, so
 * no account carries between tests.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.model.Drawing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
/** The Profile tab of the main screen: sign-in first, then the signed-in user's record, counts and Arts grid. */
public class ProfileFragmentTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Taps the Profile tab without idling; callers idle when they need the loaded data.
     */
    private static MainActivity openProfileTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestAccounts.tap(a.binding.btnNavProfile);
        return a;
    }

    /**
     * Casts the host's primary fragment, which holds only while the Profile tab is current.
     */
    private static ProfileFragment profile(MainActivity a) {
        return (ProfileFragment) ((NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signedInTabShowsNameCountsAndArts() {
        TestUsers.write("pf-ann", "Ann");
        TestUsers.signIn("pf-ann", "Ann");
        TestUsers.drawing("pf-d1", "pf-ann");
        TestUsers.drawing("pf-d2", "pf-ann");
        // pf-d3 belongs to pf-bob, so of four drawings only three count as Ann's posts.
        TestUsers.drawing("pf-d3", "pf-bob");
        TestUsers.drawing("pf-d6", "pf-ann");
        // Written straight to user-followers, bob following Ann gives her one follower and, with
        // nothing else written, no followings.
        FirebaseDatabase.getInstance().getReference("user-followers").child("pf-ann").child("pf-bob").setValue(true);
        MainActivity a = openProfileTab();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment f = profile(a);
        assertEquals("Ann", f.binding.tvFullName.getText().toString());
        // The bio is whatever TestUsers.write stored for the user; the tab shows it unchanged.
        assertEquals("bio of Ann", f.binding.tvBio.getText().toString());
        assertEquals("3", f.binding.statPosts.tvStatCount.getText().toString());
        assertEquals("1", f.binding.statFollowers.tvStatCount.getText().toString());
        assertEquals("0", f.binding.statFollowing.tvStatCount.getText().toString());
        assertEquals(3, f.binding.rvUserArts.getAdapter().getItemCount());

        // With the header scrolled away the second row of tiles is on screen (a tile once filled
        // the list) and opens that drawing.
        f.binding.appBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        TestAccounts.tap(f.binding.rvUserArts.findViewHolderForAdapterPosition(2).itemView);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ArtDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void bookmarksTabCountsAndShareLeadOnward() {
        TestUsers.write("pf-cid", "Cid");
        TestUsers.signIn("pf-cid", "Cid");
        TestUsers.drawing("pf-d4", "pf-zed");
        TestUsers.drawing("pf-d5", "pf-cid");
        FirebaseDatabase.getInstance().getReference("user-bookmarks").child("pf-cid").child("pf-d4").setValue(true);
        MainActivity a = openProfileTab();
        ProfileFragment f = profile(a);
        // Tab 1 swaps the grid to bookmarks: only pf-d4, by another user, is shown, and Cid's own
        // pf-d5 is not.
        f.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        MultiTypeAdapter shown = (MultiTypeAdapter) f.binding.rvUserArts.getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals("pf-d4", ((Drawing) shown.getItem(0)).getId());

        TestAccounts.tap(f.binding.statFollowing.getRoot());
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("pf-cid", list.getStringExtra("extra_user_id"));
        // The Following count opens the follow list on tab 1 for the signed-in user's id.
        assertEquals(1, list.getIntExtra("extra_initial_tab", -1));

        TestAccounts.tap(f.binding.btnShareProfile);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text names the user and ends with the same profile link form that
        // ProfileDetailActivity resolves.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Cid's profile"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://profiles.example/whiteboard/profile/pf-cid"));
    }

    @Test
    public void overflowLogoutSignsOutAndOpensLogin() {
        TestUsers.write("pf-dot", "Dot");
        TestUsers.signIn("pf-dot", "Dot");
        MainActivity a = openProfileTab();
        TestAccounts.tap(profile(a).binding.btnOverflow);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Logout is chosen through the popup's listener, as in LoginActivityTest; it must clear
        // the user, start login and finish main.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_logout));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
