// Stand-in for a renamed internal of RxJava that in-app messaging uses: the action run when a
// completable finishes.
package unnamed;

public interface CompletionAction {
    void run();
}
