/*
 * Exercises the notifications screen against records written with seed under
 * notifications/<uid>/<id>. A signed-in user's records fill the RecyclerView's adapter, a row tap
 * writes read=true back to that record and starts a view intent for its appLink, and a follow
 * notification's button writes both follow records and hides itself. setUp and tearDown call
 * TestAccounts.reset around each test, and the signed-out test relies on nobody being signed in.
 * Lists are measured and laid out before rows are read, because a RecyclerView binds view holders
 * only during layout.
 */
package com.zenrovia.whiteboard.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovia.whiteboard.TestAccounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppServices;
import unnamed.NotificationHolder;

@RunWith(RobolectricTestRunner.class)
/** The notifications screen from its deep link: the signed-in user's list, a tap marks read and opens the link. */
public class NotificationActivityTest {

    @Before
    public void setUp() {
        TestAccounts.reset();
    }

    @After
    public void tearDown() {
        TestAccounts.reset();
    }

    /**
     * Writes one unread notification of type "like"; callers overwrite single fields afterwards
     * for other kinds, as the follow test does.
     */
    private static void seed(String uid, String id, String message, String appLink, long createdAt) {
        Map<String, Object> n = new HashMap<>();
        n.put("type", "like");
        n.put("message", message);
        n.put("appLink", appLink);
        n.put("read", false);
        n.put("createdAt", createdAt);
        AppServices.root().child("notifications").child(uid).child(id).setValue(n);
    }

    @Test
    public void deepLinkListsNotificationsAndTapMarksReadAndOpensLink() {
        TestAccounts.signIn("n1", "Nia");
        long now = System.currentTimeMillis();
        // Record "a" is one minute (60000 ms) older than "b"; its appLink is an https link that
        // must resolve to the art screen.
        seed("n1", "a", "Ann liked your art", "https://profiles.example/whiteboard/art/d7", now - 60000);
        seed("n1", "b", "Bo followed you", "whiteboard://feature/streak", now);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("whiteboard://notifications"))
                .setPackage("com.zenrovia.whiteboard");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(NotificationActivity.class.getName(), info.activityInfo.name);

        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.binding.rvNotifications;
        // Measuring and laying out at an exact 1080 by 1920 size makes the list create and bind
        // holders for both rows; without it findViewHolderForAdapterPosition returns null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, a.adapter.getItemCount());
        assertEquals(android.view.View.GONE, a.binding.tvEmpty.getVisibility());

        // The adapter's order is not assumed: the position is picked by the key of the item at 0,
        // so the test holds whichever way the two records are sorted.
        int pos = "a".equals(a.adapter.getRef(0).getKey()) ? 0 : 1;
        NotificationHolder row = (NotificationHolder) list.findViewHolderForAdapterPosition(pos);
        row.binding.clContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The read flag is read back from the database, not from the row, so the click must have
        // written it.
        assertEquals(Boolean.TRUE, AppServices.root().child("notifications").child("n1").child("a").child("read").get().getResult().getValue());
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("https://profiles.example/whiteboard/art/d7", opened.getDataString());
        assertEquals(ArtDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void followNotificationFollowsBack() {
        TestAccounts.signIn("n2", "Noa");
        seed("n2", "f", "Bo followed you", "whiteboard://notifications", System.currentTimeMillis());
        // Retyped as follow with actorId "bo", the record names whom to follow back.
        AppServices.root().child("notifications/n2/f/type").setValue("follow");
        AppServices.root().child("notifications/n2/f/actorId").setValue("bo");
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedFixtures.layout(a.binding.rvNotifications);
        NotificationHolder row = (NotificationHolder) a.binding.rvNotifications.findViewHolderForAdapterPosition(0);
        assertEquals(android.view.View.VISIBLE, row.binding.btnFollow.getVisibility());
        row.binding.btnFollow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Following back writes both sides: bo gains n2 as a follower and n2 gains bo as a
        // following.
        assertEquals(Boolean.TRUE, TestUsers.value("user-followers/bo/n2"));
        assertEquals(Boolean.TRUE, TestUsers.value("user-followings/n2/bo"));
        assertEquals(android.view.View.GONE, row.binding.btnFollow.getVisibility());
    }

    @Test
    public void signedOutShowsTheEmptyText() {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, a.binding.tvEmpty.getVisibility());
        assertEquals(a.getString(com.zenrovia.whiteboard.R.string.notifications_empty), a.binding.tvEmpty.getText().toString());
        // Signed out, the screen shows the empty text and never attaches an adapter.
        assertNull(a.binding.rvNotifications.getAdapter());
        FeedFixtures.upButton(a.binding.toolbar).performClick();
        assertTrue(a.isFinishing());
    }
}
