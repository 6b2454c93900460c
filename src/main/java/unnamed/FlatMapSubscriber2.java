/*
 * Maps each upstream item to a CompletableSource, subscribes to it, and completes downstream once
 * upstream and all inner sources are done. The inherited AtomicInteger counts active sources,
 * starting at 1 for upstream; each onNext adds one and each onComplete removes one. Errors collect
 * in a shared ErrorHolder: an accepted error disposes upstream and the inner set, and is sent
 * downstream only if the count was still positive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapSubscriber2 extends AtomicInteger implements Disposable, Emitter
{
    public final CompletionObserver downstream;

    public final RateLimitHandler mapper;

    public final DisposableSet innerSubscribers;
    public final ErrorHolder errors;

    public Disposable upstream;

    public volatile boolean cancelled;

    public FlatMapSubscriber2(CompletionObserver actual, RateLimitHandler mapper)
    {
        this.downstream = actual;
        this.mapper = mapper;
        this.errors = new ErrorHolder();
        this.innerSubscribers = new DisposableSet(0);
        // The 1 stands for upstream itself, so downstream cannot complete before upstream has.
        lazySet(1);
    }

    @Override
    public final void onComplete()
    {
        // Reaching zero ends the stream; an error collected on the way is reported instead of
        // completion.
        if (decrementAndGet() == 0)
        {
            ErrorHolder me2 = this.errors;
            me2.getClass();
            Throwable ex = ExceptionHelper.terminate(me2);

            CompletionObserver actual = this.downstream;

            if (ex != null)
            {
                actual.onError(ex);
            }
            else
            {
                actual.onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable s)
    {
        if (DisposableHelper.validate(this.upstream, s))
        {
            this.upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose()
    {
        cancelled = true;

        upstream.dispose();
        innerSubscribers.dispose();
    }

    @Override
    public final void onNext(Object t)
    {
        CompletableSource p;

        try
        {
            p = (CompletableSource) mapper.apply(t);
        }
        catch (Throwable ex)
        {
            // A mapper failure disposes upstream and goes through onError, and no count is added
            // for that item.
            ErrorLogger.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);

            return;
        }

        // Counted before subscribing, so an inner source that finishes at once cannot drop the
        // count to zero early.
        getAndIncrement();

        ErrorCallbackHolder inner = new ErrorCallbackHolder(this, 2);

        // After cancellation, or when the set refuses the inner, the source is never subscribed.
        if (!cancelled && innerSubscribers.add(inner))
        {
            p.subscribe(inner);
        }

    }

    @Override
    public final void onError(Throwable t)
    {
        ErrorHolder me2 = this.errors;
        me2.getClass();
        if (ExceptionHelper.addThrowable(me2, t))
        {
            dispose();

            // Zeroing the count keeps a later onComplete from also signalling, so downstream sees
            // one terminal event.
            if (getAndSet(0) > 0)
            {
                me2 = this.errors;
                me2.getClass();

                Throwable ex = ExceptionHelper.terminate(me2);

                downstream.onError(ex);
            }
        }
        else
        {
            Assertions.onUnhandledError(t);
        }
    }
}
