// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore, not served):
// reads and writes one document of the in-memory store of FirebaseFirestore (stubs/).
// It also stands in for the backend that kept a Firestore copy of each published drawing: a
// drawings/<id> document that was not written here answers the realtime database's drawings/<id>.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, DocumentSnapshot.toMap(data));
        }
        return Tasks.forResult(null);
    }

    /**
     * Unlike Firestore, a key here names one literal field rather than a dotted path into nested
     * maps, and a missing document fails with IllegalStateException instead of
     * FirebaseFirestoreException.
     */
    public Task<Void> update(Map<String, Object> fields) {
        synchronized (firestore.documents) {
            Map<String, Object> doc = firestore.documents.get(path);
            if (doc == null) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> copy = new HashMap<>(doc);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                Object value = field.getValue();
                if (value instanceof FieldValue) {
                    Object old = copy.get(field.getKey());
                    // The sum is always a long here, so a double field is truncated, where
                    // Firestore keeps a double result.
                    value = (old instanceof Number ? ((Number) old).longValue() : 0L) + ((FieldValue) value).delta;
                }
                copy.put(field.getKey(), value);
            }
            firestore.documents.put(path, copy);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            Map<String, Object> doc = firestore.documents.get(path);
            if (doc == null && path.matches("drawings/[^/]+")) {
                Object record = FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue();
                if (record instanceof Map) doc = (Map<String, Object>) record;
            }
            return Tasks.forResult(new DocumentSnapshot(getId(), doc));
        }
    }
}
