/*
 * Defers one report call that passes the stored crash event to the crash core. Both kind values
 * run the same call, so kind does not change behaviour.
 */
package unnamed;

public final class ValueRunnable implements Runnable {
    public final CrashReportingCore receiver;
    public final CrashEvent value;
    public final int kind;

    public ValueRunnable(CrashReportingCore receiver, CrashEvent value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                receiver.report(value);
                return;
            }
            default: {
                receiver.report(value);
                return;
            }
        }
    }
}
