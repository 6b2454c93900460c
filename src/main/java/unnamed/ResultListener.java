/*
 * Callbacks for an operation: a subscription handle, a success value, an error, or completion.
 */
package unnamed;

public interface ResultListener {
    void onComplete();

    void onSubscribe(DisposableHandle disposable);

    void onError(Throwable throwable);

    void onSuccess(Object fido2PendingIntent);
}
