// Stand-in for a renamed internal of Cloud Firestore use in the collab session: the collection of
// a session's participants (collab_sessions/<id>/participants) in the Firestore stand-in (stubs/).
package unnamed;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class PresencePaths {
    private PresencePaths() {
    }

    public static CollectionReference participants(String sessionId) {
        return FirebaseFirestore.getInstance().collection("collab_sessions").document(sessionId).collection("participants");
    }
}
