/*
 * Resumption frame for LikeActionHandler.awaitAction: it saves the resumed result, sets the top
 * bit of label and calls awaitAction again with itself, so the suspended state lives in its
 * fields.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public ContinuationState owner;
    public ValueSource source;
    public ChannelReceiver target;
    public boolean started;
    public Object result;
    public int label;

    public SuspendContinuation2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return LikeActionHandler.awaitAction(null, null, false, this);
    }
}
