package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Position is elapsedTime, which holds time from earlier runs, plus wall time since startTime
 * scaled by speed.
 */
public final class PlaybackTimer {
    public long[] timestamps;
    public IsolatedRunner listener;
    public ArrayList items = new ArrayList<>();
    public float speed = 1.0f;
    public boolean paused = false;
    public long elapsedTime = 0L;
    public final DispatchRunnable tick = new DispatchRunnable(this,27);

    public final boolean isRunning() {
        return this.running && !this.paused;
    }

    public int currentItem = 0;

    public boolean running = false;

    public long startTime = 0L;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void start() {
        // With no items, starting does nothing.
        if (this.items.isEmpty()) {
            return;
        }

        // When already running and not paused, nothing happens, so the tick is never posted twice.
        if (!this.running) {
            this.running = true;
            this.paused = false;
            this.startTime = System.currentTimeMillis();
            if (this.listener != null) {
                this.listener.onPlayingChanged(true);
            }
            this.handler.post(this.tick);
        } else if (this.paused) {
            this.paused = false;
            // Resuming only resets startTime. Progress so far stays in elapsedTime.
            this.startTime = System.currentTimeMillis();
            if (this.listener != null) {
                this.listener.onPlayingChanged(true);
            }
            this.handler.post(this.tick);
        }
    }

    public final long getEndTime() {
        // With no timestamps this returns 0 instead of throwing.
        if(this.timestamps.length == 0) return 0L;
        return this.timestamps[ this.timestamps.length - 1 ];
    }

    public final void pause() {
        if (this.running && !this.paused) {
            this.paused = true;
            // For example, 2000 ms of wall time at speed 1.5 adds 3000 to elapsedTime.
            this.elapsedTime += (long) ((System.currentTimeMillis() - this.startTime) * speed);
            // Drops the pending tick so no tick runs while paused.
            this.handler.removeCallbacks(tick);

            if (this.listener != null) {
                this.listener.onPlayingChanged(false);
            }
        }
    }

    public final long getPosition() {
        if(!this.running){
            return this.elapsedTime;
        }
        if (!paused) {
            return elapsedTime + ((long) ((System.currentTimeMillis() - startTime) * speed));
        }
        return elapsedTime;
    }

    /**
     * One step of playback: every action whose offset is reached by now is shown, and the next
     * step is posted about one frame later until the last offset is passed.
     */
    public final void tick() {
        if (!isRunning()) {
            return;
        }
        long now = getPosition();
        int next = this.currentItem;
        while (next < this.timestamps.length && this.timestamps[next] <= now) {
            next++;
        }
        boolean changed = next != this.currentItem;
        this.currentItem = next;
        if (next >= this.timestamps.length && now >= getEndTime()) {
            // Finished: the timer stops at the end time, so play starts over from the beginning.
            this.elapsedTime = getEndTime();
            this.running = false;
            if (this.listener != null) {
                this.listener.onProgress(changed);
                this.listener.onPlayingChanged(false);
            }
            return;
        }
        if (this.listener != null) {
            this.listener.onProgress(changed);
        }
        this.handler.postDelayed(this.tick, 16L);
    }

    /** Pauses while playing; otherwise plays, from the start again once the end was reached. */
    public final void toggle() {
        if (isRunning()) {
            pause();
            return;
        }
        if (!this.running && this.currentItem >= this.timestamps.length) {
            this.currentItem = 0;
            this.elapsedTime = 0L;
        }
        start();
    }

    /** Moves to the given time; the actions up to it are shown at once. */
    public final void seekTo(long time) {
        this.elapsedTime = Math.max(0L, Math.min(time, getEndTime()));
        this.startTime = System.currentTimeMillis();
        int next = 0;
        while (next < this.timestamps.length && this.timestamps[next] <= this.elapsedTime) {
            next++;
        }
        this.currentItem = next;
        if (this.listener != null) {
            this.listener.onProgress(true);
        }
    }

    /** The time played so far is kept at the old speed before the new one applies. */
    public final void setSpeed(float newSpeed) {
        if (isRunning()) {
            long now = System.currentTimeMillis();
            this.elapsedTime += (long) ((now - this.startTime) * speed);
            this.startTime = now;
        }
        this.speed = newSpeed;
    }

    public PlaybackTimer() {
        this.timestamps = new long[0];
        this.currentItem = 0;
    }
}
