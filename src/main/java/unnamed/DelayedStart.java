/*
 * Blocks the running thread for the given delay, then starts playback for the stored id. If the
 * wait is interrupted, it ends early and restores the interrupt flag, and playback is still
 * started.
 */
package unnamed;

public final class DelayedStart implements Runnable {
    public final long delayMillis;
    public final PlaybackStarter starter;
    public final int startId;

    public DelayedStart(long delayMillis, PlaybackStarter starter, int startId) {
        this.delayMillis = delayMillis;
        this.starter = starter;
        this.startId = startId;
    }

    @Override
    public final void run() {
        long delay = delayMillis;
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        starter.start(startId);
    }
}
