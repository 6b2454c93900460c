/*
 * Creates a flowable from one of five source kinds chosen at construction: an emitter callback, an
 * array, a List, an ErrorLogger source or a Flow. subscribeActual casts source to the class that
 * kind selects and hands the downstream callback a matching subscription or wrapper.
 * subscribeIterator is the shared path for iterator sources and checks for emptiness before
 * subscribing.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ObservableSource extends BaseFlowable {
    public final int kind;
    public final Object source;

    public ObservableSource(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public static void subscribeIterator(ResultCallback resultCallback, Iterator it) {
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable th) {
            ErrorLogger.throwIfFatal(th);
            EmptySubscriptions.error(th, resultCallback);
            return;
        }
        if (!hasNext) {
            // An empty iterator completes the callback without creating an IteratorSubscription.
            EmptySubscriptions.complete(resultCallback);
        } else if (resultCallback instanceof ConditionalCallback) {
            // Conditional callbacks get variant 0 of the subscription, all others variant 1.
            resultCallback.onSubscribe(new IteratorSubscription((ConditionalCallback) resultCallback, it, 0));
        } else {
            resultCallback.onSubscribe(new IteratorSubscription(resultCallback, it, 1));
        }
    }

    @Override
    public final void subscribeActual(ResultCallback resultCallback) {
        Iterator it;
        BaseEmitter emitter;
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                // The mode picks the emitter: 0 missing, 1 dropping variant 1, 3 dropping variant
                // 0, 4 a BufferedEmitter without a size, and any other value a BufferedEmitter of
                // BUFFER_SIZE.
                int mode = ModeUtils.ordinalOf(3);
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 3) {
                            if (mode != 4) {
                                emitter = new BufferedEmitter(resultCallback, BaseFlowable.BUFFER_SIZE);
                            } else {
                                emitter = new BufferedEmitter(resultCallback);
                            }
                        } else {
                            emitter = new DroppingEmitter(resultCallback, 0);
                        }
                    } else {
                        emitter = new DroppingEmitter(resultCallback, 1);
                    }
                } else {
                    emitter = new MissingEmitter(resultCallback);
                }
                // The callback is subscribed to the emitter before the source runs, so it is in
                // place before any item is emitted.
                resultCallback.onSubscribe(emitter);
                try {
                    ((EmitterSource) source).subscribe(emitter);
                    return;
                } catch (Throwable th) {
                    ErrorLogger.throwIfFatal(th);
                    // Exceptions from the source's subscribe that get past throwIfFatal are
                    // delivered through the emitter rather than propagating.
                    emitter.onError(th);
                    return;
                }
            case 1:
                // Array items go to an ArraySubscription, again as variant 0 for conditional
                // callbacks and variant 1 otherwise.
                Object[] items = (Object[]) source;
                if (resultCallback instanceof ConditionalCallback) {
                    resultCallback.onSubscribe(new ArraySubscription((ConditionalCallback) resultCallback, items, 0));
                    return;
                } else {
                    resultCallback.onSubscribe(new ArraySubscription(resultCallback, items, 1));
                    return;
                }
            case 2:
                try {
                    // Even getting the iterator is guarded, so a List whose iterator call throws
                    // produces an error signal.
                    it = ((List) source).iterator();
                } catch (Throwable th2) {
                    ErrorLogger.throwIfFatal(th2);
                    EmptySubscriptions.error(th2, resultCallback);
                    return;
                }
                subscribeIterator(resultCallback, it);
                return;
            case 3:
                ((ErrorLogger) source).subscribe(new PublisherSubscriber(resultCallback));
                return;
            default:
                ((Flow) source).subscribe(new FlowSubscriber(resultCallback));
                return;
        }
    }
}
