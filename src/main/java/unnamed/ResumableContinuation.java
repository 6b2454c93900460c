package unnamed;

/** Coroutine continuation for resumable suspended functions. */
public final class ResumableContinuation extends BaseContinuation {

    public final SuspendFunctionOwner owner;

    /** Result field — overwritten by invokeSuspend(). */
    public Object result;

    /** Label field — OR'd with MIN_VALUE to signal re-entry. */
    public int label;

    public ContinuationState callbackState;

    /** Spilled value from suspension. */
    public Object spilledValue;

    public ResumableContinuation(SuspendFunctionOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Result and label are set before resuming, and the owner gets this continuation rather
        // than the result.
        return owner.resume(null, this);
    }
}
