// Stand-in for a renamed internal of Cloud Firestore: a step the client runs on its queue before
// a write (its network and credentials). The in-memory store (stubs/) has neither, so the step
// has nothing to do.
package unnamed;

public final class ClientTask implements Runnable {
    public final FirestoreClient client;
    public final int kind;

    public ClientTask(FirestoreClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
