/*
 * Adapts a subclass's SingleResult to the suspending load call by subscribing a HeaderName
 * observer that completes a cancellable continuation, whose result is then returned.
 */
package unnamed;

public abstract class SingleSourceLoader extends PageSource {
    public abstract SingleResult loadSingle(PageLoadParams params);

    public final Object load(PageLoadParams params, Continuation2 continuation2) {
        SingleResult single = loadSingle(params);
        CancellableCompletion completion = new CancellableCompletion(1, Preconditions3.intercepted(continuation2));
        completion.initCancellability();
        single.subscribe(new HeaderName(completion));
        return completion.getResult();
    }
}
