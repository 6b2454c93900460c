/*
 * Continuation state for one suspending call: invokeSuspend saves the result, sets the top bit of
 * label, and resumes through ClassKeys.resume with this instance.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {

    public int label;

    public Object result;

    public CoroutineOwner owner;

    public SuspendContinuation3(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ClassKeys.resume(null, null, this);
    }
}
