// Stand-in for a renamed internal of Cloud Storage for Firebase: the storage entry under the other
// name its callers use; the same as com.google.firebase.storage.FirebaseStorage (stubs/).
package unnamed;

import com.google.firebase.storage.FirebaseStorage;

public class StorageRef extends FirebaseStorage {
}
