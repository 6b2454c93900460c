/*
 * Checks what creating the Application sets up before any activity starts: exactly four
 * notification channels with these ids, the BrushRepository singleton, and remote-config defaults
 * that hold two known keys. Robolectric builds the Application before the test method runs, so the
 * test only reads the state that the app left behind.
 */
package com.zenrovia.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BrushRepository;
import unnamed.RemoteConfig2;

/** The app's own start: Robolectric creates the Application that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardAppTest {

    @Test
    public void startSetsUpChannelsBrushesAndRemoteConfigDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest names WhiteboardApp; the host's setup (robolectric.properties) runs it as HostApp.
        assertTrue(app instanceof WhiteboardApp);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The count is exact, so adding or removing a channel breaks this check as well as the
        // loop over ids below.
        assertEquals(4, nm.getNotificationChannels().size());
        for (String id : new String[] {"streak_reminders", "social_interactions", "reel_export", "weekly_digest"}) {
            assertNotNull(id, nm.getNotificationChannel(id));
        }

        // Only the type of the stored context is checked, because it belongs to whichever
        // WhiteboardApp built the singleton first in this process.
        assertNotNull(BrushRepository.instance);
        // The singleton outlives one test's Application: it is built once per process.
        assertTrue(BrushRepository.instance.context instanceof WhiteboardApp);

        RemoteConfig2 remoteConfig = RemoteConfig2.getInstance();
        // The defaults are read from the cache itself, so they must be loaded when the app starts,
        // not on first use.
        assertTrue(remoteConfig.defaultsCache.get().configs.has("home_carousel_config"));
        assertTrue(remoteConfig.defaultsCache.get().configs.has("ai_beautify_config"));
        assertEquals("", remoteConfig.getString("home_carousel_config"));
    }
}
