/*
 * Tests the follow list screen, opened with a user id and an initial tab: 0 for followers, 1 for
 * following. follow writes both sides of a relation, under user-followers and user-followings, and
 * open builds the activity with the two extras and drains the looper. row idles again and then
 * returns the bound row of rvUsers. The tests check which names appear, the empty message, tab
 * switching, opening a profile from a row, and a per-row follow button that hides on the viewer's
 * own row.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.TestAccounts;
import com.zenrovia.whiteboard.databinding.ItemFollowUserBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FollowUserViewHolder;

@RunWith(RobolectricTestRunner.class)
/** The follow lists of a user, started as the profile screens start them (extra_user_id, extra_initial_tab). */
public class FollowListActivityTest {

    @Before
    public void signOut() {
        // Each test starts signed out; only the last one signs in, to see the follow buttons from
        // a viewer's side.
        FirebaseAuth.getInstance().signOut();
    }

    private static void follow(String follower, String followed) {
        // Both sides of the relation are written, so either tab finds it.
        FirebaseDatabase.getInstance().getReference("user-followers").child(followed).child(follower).setValue(true);
        FirebaseDatabase.getInstance().getReference("user-followings").child(follower).child(followed).setValue(true);
    }

    private static FollowListActivity open(String uid, int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FollowListActivity.class)
                .putExtra("extra_user_id", uid).putExtra("extra_initial_tab", tab);
        FollowListActivity a = Robolectric.buildActivity(FollowListActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static ItemFollowUserBinding row(FollowListActivity a, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The holder's binding gives direct access to the row's name and follow button.
        return ((FollowUserViewHolder) a.binding.rvUsers.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void listsShowEachOtherAndARowOpensThatProfile() {
        TestUsers.write("fl-ann", "Ann");
        TestUsers.write("fl-bob", "Bob");
        follow("fl-ann", "fl-bob");
        // Tab 0 of the followed user lists its single follower.
        FollowListActivity followers = open("fl-bob", 0);
        assertEquals(1, followers.userAdapter.getItemCount());
        assertEquals("Ann", row(followers, 0).tvName.getText().toString());

        FollowListActivity following = open("fl-ann", 1);
        // The initial tab extra of 1 selects the following tab.
        assertEquals(1, following.binding.tabLayout.getSelectedTabPosition());
        assertEquals("Bob", row(following, 0).tvName.getText().toString());
        // Tapping the row's root view opens ProfileDetailActivity for that row's user id.
        TestAccounts.tap(following.binding.rvUsers.getChildAt(0));
        Intent next = shadowOf(following).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fl-bob", next.getStringExtra("extra_user_id"));
    }

    @Test
    public void switchingTabsReloadsAndAnEmptyListSaysSo() {
        TestUsers.write("fl-cid", "Cid");
        TestUsers.write("fl-dan", "Dan");
        follow("fl-cid", "fl-dan");
        // This user follows someone but has no followers, so tab 0 is empty and shows the message.
        FollowListActivity a = open("fl-cid", 0);
        assertEquals(View.VISIBLE, a.binding.tvEmpty.getVisibility());
        assertEquals("No followers yet", a.binding.tvEmpty.getText().toString());
        a.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 1 reloads the list: the message hides and the followed user appears.
        assertEquals(View.GONE, a.binding.tvEmpty.getVisibility());
        assertEquals(1, a.userAdapter.getItemCount());
        TestAccounts.tap(FeedFixtures.upButton(a.binding.toolbar));
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowFollowIsHiddenOnOwnRowAndTogglesOnOthers() {
        TestUsers.write("fl-eve", "Eve");
        TestUsers.write("fl-fay", "Fay");
        TestUsers.write("fl-gus", "Gus");
        follow("fl-eve", "fl-gus");
        follow("fl-fay", "fl-gus");
        TestUsers.signIn("fl-eve", "Eve");
        // The viewer and one other user both follow the listed user, so the list has two rows, the
        // viewer's first.
        FollowListActivity a = open("fl-gus", 0);
        assertEquals(2, a.userAdapter.getItemCount());
        ItemFollowUserBinding eve = row(a, 0), fay = row(a, 1);
        assertEquals("Eve", eve.tvName.getText().toString());
        // The viewer's own row hides its follow button, while other rows show it.
        assertEquals(View.GONE, eve.btnFollow.getVisibility());
        assertEquals(View.VISIBLE, fay.btnFollow.getVisibility());
        TestAccounts.tap(fay.btnFollow);
        shadowOf(Looper.getMainLooper()).idle();
        // One tap writes both sides of the new relation as true.
        assertEquals(true, TestUsers.value("user-followings/fl-eve/fl-fay"));
        assertEquals(true, TestUsers.value("user-followers/fl-fay/fl-eve"));
        TestAccounts.tap(fay.btnFollow);
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap removes the following entry, so the button toggles.
        assertNull(TestUsers.value("user-followings/fl-eve/fl-fay"));
    }
}
