// Stand-in for a renamed internal of Cloud Firestore: the Firestore entry under the name its
// callers use; the same as com.google.firebase.firestore.FirebaseFirestore (stubs/), with the
// client that runs its work.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class FirestoreInstance extends FirebaseFirestore {
    private static final FirestoreInstance INSTANCE = new FirestoreInstance();

    public FirestoreClient client;

    public static FirestoreInstance getInstance() {
        return INSTANCE;
    }

    public void ensureClientInitialized() {
        synchronized (this) {
            if (client == null) client = new FirestoreClient();
        }
    }
}
