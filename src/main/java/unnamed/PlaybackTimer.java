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

    public PlaybackTimer() {
        this.timestamps = new long[0];
        this.currentItem = 0;
    }
}
