/*
 * Drives the profile screen and the follower list screen the way other screens launch them, and
 * checks follow writes, list contents and which screen and extras a tap starts. setUp signs in
 * "me" and writes two users, "me" and "bea", whose names the rows display. Every screen starts
 * through start, which idles the main looper so that database reads posted during setup reach the
 * views before any assertion. Taps and reads of database paths reuse helpers from
 * IndexActivityTest.
 */
package com.zenrovia.whiteboard;

import static com.zenrovia.whiteboard.IndexActivityTest.read;
import static com.zenrovia.whiteboard.IndexActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenrovia.whiteboard.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older profile screen and its follower list, started as the feed card's avatar starts them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        TestAccounts.reset();
        // The signed-in user must exist before the screens start, because follow writes and
        // follower rows are keyed by this uid.
        TestAccounts.signIn("me", "Me");
        for (String id : new String[]{"me", "bea"}) {
            User u = new User();
            u.setName(id.equals("me") ? "Me" : "Bea");
            FirebaseDatabase.getInstance().getReference("users").child(id).setValue(u);
        }
    }

    /**
     * Sets the screen class on the caller's Intent, keeping its extras, and runs create, start and
     * resume.
     */
    private static <A extends android.app.Activity> A start(Class<A> screen, Intent extras) {
        A a = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Idling the looper delivers the queued database callbacks, so lists and buttons already
        // show loaded data.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void followButtonFollowsAndTheCountsOpenTheFollowerLists() {
        ProfileActivity a = start(ProfileActivity.class, new Intent().putExtra("USER_ID", "bea"));
        tap(a.findViewById(android.R.id.content), R.id.btnFollow);
        // Following bea while signed in as me writes user-followers/bea/me = true, and the button
        // label flips to "Unfollow".
        assertEquals(Boolean.TRUE, read("user-followers/bea/me"));
        assertEquals("Unfollow", ((TextView) a.findViewById(R.id.btnFollow)).getText().toString());
        tap(a.findViewById(android.R.id.content), R.id.tvFollowers);
        Intent followers = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowersActivity.class.getName(), followers.getComponent().getClassName());
        // Both count views start FollowersActivity for the profile's user. Only TYPE tells the two
        // lists apart.
        assertEquals("FOLLOWERS", followers.getStringExtra("TYPE"));
        assertEquals("bea", followers.getStringExtra("ID"));
        tap(a.findViewById(android.R.id.content), R.id.tvFollowings);
        assertEquals("FOLLOWINGS", shadowOf(a).getNextStartedActivity().getStringExtra("TYPE"));
    }

    @Test
    public void drawingsKeepTheirSpacingWhenTheUsersDrawingsChange() {
        // The drawing belongs to bea, so it appears in bea's grid.
        com.zenrovia.whiteboard.model.Drawing d = new com.zenrovia.whiteboard.model.Drawing("p1.jpg", null, "gs://storage-bucket.example/drawing_thumbs/p1.jpg");
        d.setCreatedBy("bea");
        FirebaseDatabase.getInstance().getReference("drawings/p1").setValue(d);
        ProfileActivity a = start(ProfileActivity.class, new Intent().putExtra("USER_ID", "bea"));
        RecyclerView grid = a.findViewById(R.id.rv_draws);
        int left = grid.getChildAt(0).getLeft();
        // Changing likeCount makes the grid update. The first cell's left edge is recorded
        // beforehand and must be the same afterwards, so the update must not add extra spacing.
        FirebaseDatabase.getInstance().getReference("drawings/p1/likeCount").setValue(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, grid.getChildAt(0).getLeft());
    }

    @Test
    public void followerRowShowsTheFollowerAndItsAvatarOpensTheirProfile() {
        // Gives bea one follower, me. The row's name then comes from users/me, which setUp wrote.
        FirebaseDatabase.getInstance().getReference("user-followers/bea/me").setValue(true);
        FollowersActivity a = start(FollowersActivity.class, new Intent().putExtra("ID", "bea").putExtra("TYPE", "FOLLOWERS"));
        RecyclerView list = a.findViewById(R.id.rvFollowers);
        assertEquals(1, list.getAdapter().getItemCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("Me", ((TextView) row.findViewById(R.id.atvFollowerName)).getText().toString());
        tap(row, R.id.ivAvatar);
        // Tapping the row's avatar opens the follower's profile, passing the follower's uid as
        // USER_ID.
        assertEquals("me", shadowOf(a).getNextStartedActivity().getStringExtra("USER_ID"));
    }

    @Test
    public void followerRowReusedForAUserWithoutAvatarDropsTheLastOne() throws Exception {
        // Gives me an avatar file first, so the reused row starts out showing a real image.
        FirebaseDatabase.getInstance().getReference("users/me/avatarUrl").setValue(IndexActivityTest.avatarFile("me"));
        FirebaseDatabase.getInstance().getReference("user-followers/bea/me").setValue(true);
        FollowersActivity a = start(FollowersActivity.class, new Intent().putExtra("ID", "bea").putExtra("TYPE", "FOLLOWERS"));
        RecyclerView list = a.findViewById(R.id.rvFollowers);
        android.widget.ImageView face = list.getChildAt(0).findViewById(R.id.ivAvatar);
        IndexActivityTest.shownAvatar(face);

        User bea = new User();
        bea.setId("bea");
        bea.setName("Bea");
        ((com.zenrovia.whiteboard.views.FollowerHolder) list.getChildViewHolder(list.getChildAt(0))).bind(bea, a, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebind the image must be the account_circle placeholder, not me's earlier
        // avatar.
        assertEquals(R.drawable.account_circle, shadowOf(face.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void followerRowHidesFollowForAUserTheLauncherCachedAsFollowed() {
        // Me and bea follow each other.
        FirebaseDatabase.getInstance().getReference("user-followings/me/bea").setValue(true);
        FirebaseDatabase.getInstance().getReference("user-followers/me/bea").setValue(true);
        // Runs the launcher screen first. Its run must leave me's followings where the follower
        // list reads them; this test checks only that later outcome.
        Robolectric.buildActivity(IndexActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FollowersActivity a = start(FollowersActivity.class, new Intent().putExtra("ID", "me").putExtra("TYPE", "FOLLOWERS"));
        android.view.View row = ((RecyclerView) a.findViewById(R.id.rvFollowers)).getChildAt(0);
        // Bea is already followed, so the follow control on bea's row is hidden.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.aciFollow).getVisibility());
    }
}
