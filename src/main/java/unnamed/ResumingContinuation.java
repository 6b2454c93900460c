/*
 * Continuation frame for StateController.suspend. Resuming stores the result, sets the label's
 * sign bit, and re-enters suspend with itself, so the controller continues from the fields saved
 * here.
 */
package unnamed;

public final class ResumingContinuation extends BaseContinuation {
    public final StateController controller;
    public int label;
    public StateController outer;
    public Object result;
    public Object savedState;

    public ResumingContinuation(StateController stateController, Resumable continuation) {
        super(continuation);
        this.controller = stateController;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.controller.suspend(null, this);
    }
}
