// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served):
// documents of this process kept in memory by their path.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    protected FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(INSTANCE, collectionPath.replaceAll("^/+|/+$", ""));
    }
}
