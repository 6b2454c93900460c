/*
 * Drives MusicPlayerController through Robolectric's MediaPlayer shadow and records the listener's
 * callbacks as strings in a list, so each test checks both which callbacks fired and in what
 * order. A track is playable here only when its URL was first registered with ShadowMediaPlayer.
 * The second test skips that step and expects an error instead of preparation. Callbacks arrive
 * only after the main looper is idled.
 */
package com.zenrovia.whiteboard.generative.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerControllerTest {

    @Test
    public void aLibraryTrackPlaysPausesAndResumes() {
        MusicTrack track = MusicLibrary.findById("lofi_chill");
        // Registers the track's URL with its length in milliseconds and a zero preparation delay,
        // so preparing finishes on the first idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.r2Url),
                new ShadowMediaPlayer.MediaInfo(track.durationSeconds * 1000, 0));
        List<String> events = new ArrayList<>();
        MusicPlayerController controller = new MusicPlayerController();
        controller.setListener(new MusicPlayerController.PlayerListener() {
            @Override public void onPrepared(int audioSessionId) { events.add("prepared"); }
            @Override public void onPlaybackError(String message) { events.add("error " + message); }
            @Override public void onCompletion() { events.add("completed"); }
        });

        controller.loadAndPlay(track);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry: preparation succeeded, no error was reported, and playback has not
        // completed.
        assertEquals(List.of("prepared"), events);
        assertTrue(controller.isPlaying());

        controller.pause();
        assertFalse(controller.isPlaying());
        controller.resume();
        assertTrue(controller.isPlaying());

        controller.release();
        assertFalse(controller.isPlaying());
        // Releasing also resets the reported audio session id to 0.
        assertEquals(0, controller.getAudioSessionId());
    }

    @Test
    public void aTrackThatCannotBeReadReportsAnError() {
        List<String> errors = new ArrayList<>();
        MusicPlayerController controller = new MusicPlayerController();
        controller.setListener(new MusicPlayerController.PlayerListener() {
            @Override public void onPrepared(int audioSessionId) { errors.add("prepared"); }
            @Override public void onPlaybackError(String message) { errors.add("error"); }
            @Override public void onCompletion() { }
        });
        // This URL was never registered with the player, so it cannot be read.
        controller.loadAndPlay(new MusicTrack("gone", "Gone", "Ambient", 0, "https://music-host.example/none.mp3", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the error fired; preparation was never reported.
        assertEquals(List.of("error"), errors);
        assertFalse(controller.isPlaying());
    }
}
