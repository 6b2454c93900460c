/*
 * Holds a cancel flag and at most one listener. setOnCancelListener waits while busy is set,
 * installs the new listener, and calls it at once, outside the lock, if cancellation has already
 * happened.
 */
package unnamed;

public final class CancelToken {
    public boolean cancelled;
    public CancelListener listener;
    public boolean busy;

    public final void setOnCancelListener(CancelListener cancelListener) {
        synchronized (this) {
            while (this.busy) {
                try {
                    this.wait();
                }
                catch (InterruptedException interruptedException) {}
            }
            // Installing the same listener again returns early, so it is not notified a second
            // time.
            if (this.listener == cancelListener) return;
            this.listener = cancelListener;
            if (!this.cancelled) return;
        }
        cancelListener.onCancel();
    }
}
