/*
 * Continuation that stores the resumed result, sets the top bit of state, and passes itself back
 * into the owning SuspendingTask's execute, whose return value becomes the result of
 * invokeSuspend.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendingTask owner;
    public int state;
    public Object result;

    public SuspendContinuation(SuspendingTask owner, BaseContinuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;

        return this.owner.execute(null, this);
    }
}
