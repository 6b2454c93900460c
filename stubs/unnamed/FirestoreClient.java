// Stand-in for a renamed internal of Cloud Firestore: the client that runs Firestore work; the
// in-memory store (stubs/com/google/firebase/firestore) has no queue, so work runs at once.
package unnamed;

public class FirestoreClient {
    public void runOnQueue(Runnable task) {
        task.run();
    }
}
