/*
 * Base for continuation-backed lambdas that report a fixed arity, passing the continuation up to
 * BaseContinuation and keeping the arity for getArity.
 */
package unnamed;

public abstract class ArityLambda
extends BaseContinuation
implements FunctionWithArity {
    private final int arity;

    public ArityLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String string;
        // With no completion attached, the lambda is rendered through LambdaRenderer; otherwise
        // the inherited text is used.
        if (this.getCompletion() == null) {
            ViewModelClassRef.instance.getClass();
            string = LambdaRenderer.render(this);
            return string;
        }
        string = super.toString();
        return string;
    }
}
