/*
 * Suspend lambda that takes a Boolean and returns its negation, e.g. invoke(true, c) yields false.
 */
package unnamed;

public final class NegatedFlagLambda extends ArityLambda implements BinaryFunction {
    public boolean flag;

    @Override
    public final Continuation2 create(Object result, Continuation2 completion) {
        NegatedFlagLambda lambda = new NegatedFlagLambda(2, completion);
        lambda.flag = ((Boolean) result).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean bool = ((Boolean) p1).booleanValue();
        // Each call builds a fresh instance holding the flag, so the same lambda object can be
        // invoked repeatedly without sharing state.
        NegatedFlagLambda lambda = (NegatedFlagLambda) create(Boolean.valueOf(bool), (Continuation2) p2);
        return lambda.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is checked first, and only then is the stored flag negated and boxed.
        CommonUtils.throwIfFailure(result);
        return !flag;
    }

    public NegatedFlagLambda(int i, Continuation2 completion) {
        super(i, completion);
    }
}
