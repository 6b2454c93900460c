package com.zenrovia.whiteboard.generative.music;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Owns the {@link MediaPlayer} lifecycle.
 *
 * <p>Usage:</p>
 * <pre>
 *   controller.setListener(myListener);
 *   controller.loadAndPlay(track);   // non-blocking
 *   // ... later
 *   controller.pause();
 *   controller.release();
 * </pre>
 *
 * <p>Playback state is delivered via {@link PlayerListener#onPrepared(int)}
 * which supplies the audio session ID of the player.</p>
 */
public class MusicPlayerController {

    private static final String TAG = "MusicPlayerController";

    public interface PlayerListener {
        /** Called once the track is prepared and started. */
        void onPrepared(int audioSessionId);
        /** Called if the player encounters an error. */
        void onPlaybackError(String message);
        /** Called when the track finishes. */
        void onCompletion();
    }

    private MediaPlayer       mediaPlayer;
    private PlayerListener    listener;
    private boolean           prepared = false;

    /** Registers a listener that will receive playback callbacks. */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Releases any prior player, creates a fresh looping {@link MediaPlayer} for
     * {@code track}, and starts preparation asynchronously.  Once ready the
     * player starts automatically and {@link PlayerListener#onPrepared} fires.
     */
    public void loadAndPlay(MusicTrack track) {
        // Releasing first keeps at most one player alive, so callbacks from a previous track
        // cannot reach the listener after a new load.
        release();
        prepared = false;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            mediaPlayer.setDataSource(track.r2Url);
            // Looping keeps the player started at the end of the stream, so onCompletion is not
            // expected while this stays on.
            mediaPlayer.setLooping(true);

            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                Log.d(TAG, "Playing: " + track.title + " (session=" + mp.getAudioSessionId() + ")");
                if (listener != null) listener.onPrepared(mp.getAudioSessionId());
            });

            // Returning true marks the error handled, which stops MediaPlayer from also calling
            // the completion listener. Clearing prepared turns pause, resume and isPlaying into
            // no-ops on the failed player.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                String msg = "MediaPlayer error what=" + what + " extra=" + extra;
                Log.e(TAG, msg);
                prepared = false;
                if (listener != null) listener.onPlaybackError(msg);
                return true; // handled
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                if (listener != null) listener.onCompletion();
            });

            // Returns immediately; playback starts only in the prepared callback above.
            mediaPlayer.prepareAsync();
            Log.d(TAG, "prepareAsync() called for: " + track.r2Url);

        } catch (Exception e) {
            // A null track or a bad URL lands here. The listener message may be null, and any
            // half-built player is freed by the next release.
            Log.e(TAG, "loadAndPlay failed", e);
            if (listener != null) listener.onPlaybackError(e.getMessage());
        }
    }

    /** Pauses the currently playing track (no-op if not prepared or already paused). */
    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Resumes the currently paused track. */
    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /** Returns true if the player is prepared and currently playing. */
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Returns true once the player has been prepared. */
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Returns the active {@link MediaPlayer} audio session ID, or 0 if not prepared.
     */
    public int getAudioSessionId() {
        return (mediaPlayer != null && prepared) ? mediaPlayer.getAudioSessionId() : 0;
    }

    /** Releases the underlying {@link MediaPlayer}. Safe to call multiple times. */
    public void release() {
        if (mediaPlayer != null) {
            // stop throws in states such as idle or error; ignoring that lets release still run.
            try { mediaPlayer.stop(); } catch (Exception ignored) {}
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
