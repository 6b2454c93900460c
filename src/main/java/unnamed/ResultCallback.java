/*
 * Callback for a stream that receives its subscription handle, each item, an error, or completion.
 */
package unnamed;

public interface ResultCallback {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object t);

    void onSubscribe(SubscriptionHandle subscription);
}
