/*
 * Reduces a stream of items to one boolean result. It succeeds with TRUE at the first item the
 * predicate accepts, with FALSE when the source completes without a match, and with an error when
 * the source fails or the predicate throws. The done flag makes sure downstream gets exactly one
 * terminal signal: later items and completions are dropped, and later errors go to
 * Assertions.report. onSubscribe must run before onNext or dispose, because upstream starts null.
 */
package unnamed;

public final class PredicateObserver
    implements Emitter, DisposableHandle
{

    public final Condition predicate;
    public DisposableHandle upstream;
    public final ResultObserver downstream;
    public boolean done;

    public PredicateObserver(ResultObserver downstream, Condition predicate)
    {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void dispose()
    {
        upstream.dispose();
    }

    @Override
    public final void onComplete()
    {
        if (done)
        {
            return;
        } else
        {
            done = true;
            downstream.onSuccess(Boolean.FALSE);
            return;
        }
    }

    @Override
    public final void onError(Throwable error)
    {
        if (done)
        {
            Assertions.report(error);
            return;
        } else
        {
            done = true;
            downstream.onError(error);
            return;
        }
    }

    @Override
    public final void onNext(Object obj)
    {
        boolean flag;
        if (done)
        {
            return;
        }
        try
        {
            flag = predicate.test(obj);
        }
        catch (Throwable th)
        {
            // Upstream is cancelled before onError runs. Since done is still false at this point,
            // onError forwards the exception to downstream.
            ErrorLogger.log(th);
            upstream.dispose();
            onError(th);
            return;
        }
        // The first matching item completes with TRUE and cancels the source
        if (flag)
        {
            done = true;
            upstream.dispose();
            downstream.onSuccess(Boolean.TRUE);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onSubscribe(DisposableHandle containerTouchEvent)
    {
        // The subscription is kept and passed on only when Handles.validate accepts it; otherwise
        // it is ignored.
        if (Handles.validate(upstream, containerTouchEvent))
        {
            upstream = containerTouchEvent;
            downstream.onSubscribe(this);
        }
    }
}
