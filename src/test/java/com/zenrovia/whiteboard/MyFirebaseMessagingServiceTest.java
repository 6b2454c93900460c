/*
 * Checks what the push-messaging service does with an incoming message and with a new token,
 * running it under Robolectric. Each push test builds a message Intent, hands it to the service
 * through deliver, and reads back the notification that was posted: its channel, its text and the
 * Intent its tap would send. The token test calls onNewToken directly and reads the database
 * behind AppServices. TestAccounts is reset before and after every test, so no signed-in user or
 * stored data leaks between tests.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenrovia.whiteboard.ui.NotificationActivity;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;

@RunWith(RobolectricTestRunner.class)
/** Push messages delivered to the messaging service: the notification and the screen it opens; new tokens. */
public class MyFirebaseMessagingServiceTest {

    @Before
    public void setUp() {
        TestAccounts.reset();
    }

    @After
    public void tearDown() {
        TestAccounts.reset();
    }

    /**
     * Starts the service with the message as its start Intent, then finds the posted notification
     * by the hash code of type. The lookup only succeeds if the service posted under that id, so
     * type must equal the message's "type" extra.
     */
    private static Notification deliver(Intent message, String type) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(type.hashCode());
    }

    @Test
    public void streakPushOpensStreakDetailOnItsChannel() {
        // The "click_action" value is what routes this notification to the streak detail screen
        // rather than the general notifications screen.
        Intent message = new Intent().putExtra("click_action", "OPEN_STREAK_DETAIL")
                .putExtra("type", "streak_reminder").putExtra("title", "Keep your streak").putExtra("from", "42");
        Notification n = deliver(message, "streak_reminder");
        assertEquals("streak_reminders", n.getChannelId());
        assertEquals("Keep your streak", shadowOf(n).getContentTitle().toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StreakDetailActivity.class.getName(), opens.getComponent().getClassName());
        // The screen that opens receives the message type as "notif_type".
        assertEquals("streak_reminder", opens.getStringExtra("notif_type"));
    }

    @Test
    public void pushWithAppLinkOpensNotificationsScreenWhichOpensTheLink() {
        // This message has no title or body, so the default text is expected. Its "like" type
        // picks the social channel.
        Intent message = new Intent().putExtra("type", "like")
                .putExtra("appLink", "https://profiles.example/whiteboard/art/d9");
        Notification n = deliver(message, "like");
        assertEquals("social_interactions", n.getChannelId());
        assertEquals("You have a new notification", shadowOf(n).getContentText().toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());

        // Running the screen with the saved Intent checks the second hop: the notifications screen
        // forwards the appLink as an ACTION_VIEW of the same URL.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, opens).setup().get();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://profiles.example/whiteboard/art/d9", link.getDataString());
    }

    @Test
    public void newTokenIsStoredOnlyForASignedInUser() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Nobody is signed in yet, so no "user_fcm_tokens" node may be written at all.
        service.onNewToken("tok-0");
        assertFalse(AppServices.root().child("user_fcm_tokens").get().getResult().exists());

        TestAccounts.signIn("m1", "Mo");
        service.onNewToken("tok-1");
        // A signed-in token is stored as user_fcm_tokens/<uid>/<token> = true.
        assertEquals(Boolean.TRUE, AppServices.root().child("user_fcm_tokens").child("m1").child("tok-1")
                .get().getResult().getValue());
    }
}
