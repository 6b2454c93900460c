package unnamed;

/**
 * One runnable for several jobs; kind picks the job and the meaning of the three values.
 * Kind 7 sets a crash-reporting custom key (target: the crash core, first: the key, second: the
 * value) on the crash reporter's worker.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiTaskRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((CrashReportingCore) target).setCustomKey((String) first, (String) second);
                return;
            default:
        }
    }
}
