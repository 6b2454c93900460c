/*
 * Fallback step of a chained future. applyTransform passes a failure cause to a FutureTransform
 * and returns the ListenableFuture it produces, and setResult then makes this future follow that
 * future rather than complete with a plain value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncChainFuture extends ChainedFuture {

    public AsyncChainFuture(ListenableFuture input, Class exceptionType, Object fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    public final void setResult(Object output) {
        setFuture((ListenableFuture) output);
    }

    @Override
    public final Object applyTransform(Object transform, Throwable cause)
            throws IOException, ExecutionException {
        FutureTransform function = (FutureTransform) transform;
        ListenableFuture futureResult = function.apply(cause);
        // A null return from the transform fails here with this message, so setResult never
        // receives null.
        Checks.checkNotNull("AsyncFunction.apply returned null instead of a Future. "
                + "Did you mean to return immediateFuture(null)? %s", futureResult, function);
        return futureResult;
    }
}
