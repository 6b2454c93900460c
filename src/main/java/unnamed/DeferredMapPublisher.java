/*
 * Defers building a publisher until someone subscribes. Each subscribe applies the mapper to the
 * stored value. A Callable result is called directly; any other result gets the subscriber. A
 * mapper that throws, or returns null, sends that error to the subscriber instead.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredMapPublisher extends AbstractPublisher {
    public final Object value;
    public final Mapper mapper;

    public DeferredMapPublisher(Object obj, Mapper mapper) {
        this.value = obj;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ResultCallback subscriber) {
        Publisher apply;
        try {
            apply = (Publisher) this.mapper.apply(this.value);
            Logger2.checkNotNull(apply, "The mapper returned a null Publisher");
        } catch (Throwable th) {
            Subscriptions.error(th, subscriber);
            return;
        }
        // A Callable result is read on the spot: a null from call() completes the subscriber with
        // no items, a value is delivered through a ScalarSubscription, and an exception is passed
        // to ErrorLogger before it reaches the subscriber.
        if (apply instanceof Callable) {
            Object obj;
            try {
                obj = ((Callable) apply).call();
            } catch (Throwable th2) {
                ErrorLogger.report(th2);
                Subscriptions.error(th2, subscriber);
                return;
            }
            if (obj == null) {
                Subscriptions.complete(subscriber);
                return;
            } else {
                subscriber.onSubscribe(new ScalarSubscription(subscriber, obj));
                return;
            }
        }
        apply.subscribe(subscriber);
    }
}
