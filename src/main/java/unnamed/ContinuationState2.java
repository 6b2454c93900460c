/*
 * Holds the suspend state for BrushRepository.fetch: on resume it stores the incoming result, sets
 * the sign bit of label while keeping its low bits, and calls fetch again with this object as the
 * continuation.
 */
package unnamed;

public final class ContinuationState2 extends BaseContinuation {
    public BrushRepository continuation;
    public final BrushRepository function;
    public SuspendFrame frame;
    public ContinuationState context;
    public Object result;
    public int label;

    public ContinuationState2(BrushRepository function, Continuation2 completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return function.fetch(null, this);
    }
}
