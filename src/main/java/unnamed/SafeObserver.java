/*
 * Each callback wraps its event in a runnable and submits it to the stream context's executor,
 * which must be a SerialExecutor. Headers and close become ActionRunnable kinds 0 and 1, and each
 * message becomes a DispatchRunnable carrying a running count. Anything thrown while submitting is
 * reported, not rethrown, and onReady does nothing.
 */
package unnamed;

// Forwards call events to the stream's executor; failures go to the handler.
public final class SafeObserver extends Preconditions3 {
    public final CallHandle handler;
    public final StreamContext state;
    public final CallRef[] actions;

    public SafeObserver(CallHandle handler, StreamContext state, CallRef[] actions) {
        this.handler = handler;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final void onClose(CloseStatus status, HeaderBlock headers) {
        try {
            StreamContext state = this.state;
            ((SerialExecutor) state.executor).execute(new ActionRunnable(1, state, status));
            return;
        } catch (Throwable e) {
            handler.errors.report(e);
            return;
        }
    }

    @Override
    public final void onHeaders(HeaderBlock headers) {
        try {
            StreamContext state = this.state;
            ((SerialExecutor) state.executor).execute(new ActionRunnable(0, state, headers));
            return;
        } catch (Throwable e) {
            handler.errors.report(e);
            return;
        }
    }

    @Override
    public final void onMessage(Object value) {
        try {
            StreamContext state = this.state;
            // The count is stored only after execute() returns, and only then is one more message
            // requested from actions[0]. For example, the third message is sent with count 3, and
            // if execute throws, the count stays at 2 and nothing more is requested.
            int next = state.messageCount + 1;
            ((SerialExecutor) state.executor).execute(new DispatchRunnable(state, next, 0, value));
            state.messageCount = next;
            actions[0].request(1);
            return;
        } catch (Throwable e) {
            handler.errors.report(e);
            return;
        }
    }

    @Override
    public final void onReady() {}
}
