/*
 * Steps through a timestamp-sorted action list on the main looper, moving an index forward as a
 * scene clock passes each action's timestamp. It applies nothing itself and reports the new index
 * to the listener. Scene time is playbackOffset plus the wall time since playbackStartTime
 * multiplied by speed. pause, setSpeed and seekTo fold the elapsed time into the offset, so the
 * clock continues without a jump. Ticks repost themselves until pause, stop, destroy or the index
 * reaching the end stops them, and load must come before play.
 */
package com.zenrovia.whiteboard.canvas.replay;

import android.os.Handler;
import android.os.Looper;

import com.zenrovia.whiteboard.canvas.action.CanvasAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Time-based replay engine for whiteboard scene playback.
 * <p>
 * Features:
 * - Timestamp-based action ordering
 * - Play, pause, seek, scrubbing
 * - Variable speed
 * <p>
 * Only tracks the action list and the index of the next action to apply.
 */
public class ReplayEngine {

    /**
     * Each tick is posted after the previous one finishes, so the real interval is this delay plus
     * the tick's own work.
     */
    private static final long TICK_INTERVAL_MS = 16; // ~60fps

    /** Listener for replay events */
    public interface OnReplayListener {
        /**
         * actionIndex is the count of actions applied so far, which is the index of the next
         * action; after the first action it is 1.
         */
        void onActionApplied(int actionIndex, int totalActions);
        void onPlaybackComplete();
        void onStateChanged(boolean playing);
    }

    private OnReplayListener listener;

    // ── Data ──
    private List<CanvasAction> actions = new ArrayList<>();
    /**
     * Index of the next action to apply, from 0 to actions.size().
     */
    private int currentIndex = 0;

    // ── Playback state ──
    private boolean playing = false;
    private boolean paused = false;
    private float speed = 1.0f;
    private long playbackStartTime = 0;  // When we started/resumed playback
    /**
     * Scaled by speed: 1000 ms of wall time at 2x adds 2000 ms.
     */
    private long playbackOffset = 0;     // Offset in scene time when we last paused

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checks the flags before running, so a tick that is still queued after pause or stop does
     * nothing and ends the repost chain.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (playing && !paused) {
                tick();
                handler.postDelayed(this, TICK_INTERVAL_MS);
            }
        }
    };

    // ── Setup ──

    public void setOnReplayListener(OnReplayListener listener) {
        this.listener = listener;
    }

    /**
     * Load actions for replay, sorted by timestamp.
     */
    public void load(List<CanvasAction> sceneActions) {
        // Copies the caller's list before sorting; Collections.sort is stable, so actions with
        // equal timestamps keep their load order.
        this.actions = new ArrayList<>(sceneActions);
        Collections.sort(this.actions, Comparator.comparingLong(CanvasAction::getTimestamp));
        this.currentIndex = 0;
        this.playing = false;
        this.paused = false;
        this.playbackOffset = 0;
    }

    // ── Playback control ──

    public void play() {
        if (actions.isEmpty()) return;
        if (!playing) {
            playing = true;
            paused = false;
            // A fresh start keeps playbackOffset, so a seekTo before play starts playback from the
            // sought time.
            playbackStartTime = System.currentTimeMillis();
            if (listener != null) listener.onStateChanged(true);
            handler.post(tickRunnable);
        } else if (paused) {
            // Resumes: the offset already holds the time before the pause, so only the wall-clock
            // reference restarts.
            paused = false;
            playbackStartTime = System.currentTimeMillis();
            if (listener != null) listener.onStateChanged(true);
            handler.post(tickRunnable);
        }
    }

    public void pause() {
        if (!playing || paused) return;
        paused = true;
        // Record current position in scene time
        long now = System.currentTimeMillis();
        // Example: 500 ms of wall time at speed 1.5 adds 750 ms of scene time.
        playbackOffset += (long) ((now - playbackStartTime) * speed);
        handler.removeCallbacks(tickRunnable);
        if (listener != null) listener.onStateChanged(false);
    }

    public void stop() {
        playing = false;
        paused = false;
        // Rewinds to the start, so the next play begins at scene time 0.
        currentIndex = 0;
        playbackOffset = 0;
        handler.removeCallbacks(tickRunnable);
        if (listener != null) listener.onStateChanged(false);
    }

    public void setSpeed(float newSpeed) {
        if (playing && !paused) {
            // Commit time so far before changing speed
            long now = System.currentTimeMillis();
            // Commits the elapsed time at the old speed; without this step the whole span since
            // the last resume would be rescaled at the new speed, and the clock would jump.
            playbackOffset += (long) ((now - playbackStartTime) * speed);
            playbackStartTime = now;
        }
        this.speed = newSpeed;
    }

    /**
     * Seek to a specific position (0.0 – 1.0 of total duration).
     * Moves the action index to the first action after the target time.
     */
    public void seekTo(float progress) {
        progress = Math.max(0f, Math.min(1f, progress));
        long duration = getTotalDuration();
        // Assumes timestamps count from a scene start of 0, matching getTotalDuration.
        long targetTime = (long) (duration * progress);

        // Find the action index corresponding to this time
        currentIndex = 0;
        // Counts the leading actions at or before the target; the list is sorted, so the loop
        // stops at the first later one. With timestamps 0, 100 and 300 and a target of 150, the
        // index becomes 2.
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getTimestamp() <= targetTime) {
                currentIndex = i + 1;
            } else {
                break;
            }
        }

        // Update playback offset so timing continues from this point
        playbackOffset = targetTime;
        // Resets the wall reference so getCurrentTime returns targetTime right away; the playing
        // and paused flags are left as they were.
        playbackStartTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onActionApplied(currentIndex, actions.size());
        }
    }

    // ── State queries ──

    public long getTotalDuration() {
        if (actions.isEmpty()) return 0;
        // The last timestamp, not last minus first, because the list is sorted and time is
        // measured from 0.
        return actions.get(actions.size() - 1).getTimestamp();
    }

    public long getCurrentTime() {
        if (!playing) return playbackOffset;
        if (paused) return playbackOffset;
        long now = System.currentTimeMillis();
        // Example: an offset of 1000, 200 ms since the start and speed 2 give 1400.
        return playbackOffset + (long) ((now - playbackStartTime) * speed);
    }

    public float getProgress() {
        long duration = getTotalDuration();
        if (duration <= 0) return 0f;
        // Capped because the clock can run past the last timestamp before a tick ends playback.
        return Math.min(1f, (float) getCurrentTime() / duration);
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public boolean isPaused() {
        return playing && paused;
    }

    public boolean isComplete() {
        // Also true for an empty list.
        return currentIndex >= actions.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalActions() {
        return actions.size();
    }

    public float getSpeed() {
        return speed;
    }

    public List<CanvasAction> getActions() {
        // A read-only view of the current list; a later load replaces the list, so an old view
        // does not follow it.
        return java.util.Collections.unmodifiableList(actions);
    }

    // ── Lifecycle ──

    public void destroy() {
        // Leaves currentIndex and playbackOffset as they are, unlike stop.
        handler.removeCallbacks(tickRunnable);
        playing = false;
        paused = false;
    }

    // ── Internal tick ──

    private void tick() {
        // Catches playback that starts with the index already at the end, for example after
        // seekTo(1) then play, and ends it on the first tick.
        if (currentIndex >= actions.size()) {
            playing = false;
            paused = false;
            handler.removeCallbacks(tickRunnable);
            if (listener != null) {
                listener.onPlaybackComplete();
                listener.onStateChanged(false);
            }
            return;
        }

        long sceneTime = getCurrentTime();
        boolean changed = false;

        // Apply all actions up to the current scene time
        while (currentIndex < actions.size()
                && actions.get(currentIndex).getTimestamp() <= sceneTime) {
            currentIndex++;
            changed = true;
        }

        if (changed && listener != null) {
            listener.onActionApplied(currentIndex, actions.size());
        }

        // Ends playback in the same tick that applies the last action, so no further empty tick is
        // needed.
        if (currentIndex >= actions.size()) {
            playing = false;
            paused = false;
            handler.removeCallbacks(tickRunnable);
            if (listener != null) {
                listener.onPlaybackComplete();
                listener.onStateChanged(false);
            }
        }
    }
}
