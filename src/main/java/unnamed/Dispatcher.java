/*
 * Marks the target holder as called, then posts a CallbackTask of kind 0 to the executor's inner
 * serial executor; the task carries the executor and the result callback.
 */
package unnamed;

public final class Dispatcher {
    public final CallbackHolder target;
    public final CallbackExecutor executor;
    public final ResultCallback callback;

    public Dispatcher(CallbackHolder target, CallbackExecutor executor, ResultCallback callback) {
        this.target = target;
        this.executor = executor;
        this.callback = callback;
    }

    public final void dispatch() {
        CallbackHolder t = target;
        CallbackExecutor e = executor;
        ResultCallback c = callback;
        // The flag is set before the task is posted. The cast on the next line throws
        // ClassCastException if e.executor is not a SerialExecutor.
        t.called = true;
        ((SerialExecutor) e.executor).post(new CallbackTask(e, c, 0));
    }
}
