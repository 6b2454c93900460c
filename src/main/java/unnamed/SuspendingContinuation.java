/*
 * On resume, stores the incoming result, sets the sign bit of resultFlags, then calls the outer
 * operation's execute again with this continuation, so the operation can pick up the saved state
 * and result.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public final SuspendingOperation outer;

    public SuspendingOperation saved;

    public Object result;

    public int resultFlags;

    public SuspendingContinuation(SuspendingOperation operation, Continuation2 completion) {
        super(completion);
        this.outer = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
