// Stand-in for a renamed internal of Firebase Realtime Database: the database entry under the name
// its callers use; the same as com.google.firebase.database.FirebaseDatabase (stubs/).
package unnamed;

import com.google.firebase.database.FirebaseDatabase;

public class CloudStore extends FirebaseDatabase {
    private static final CloudStore INSTANCE = new CloudStore();

    public static CloudStore getInstance() {
        return INSTANCE;
    }

    @Override
    public DatabaseQuery getReference(String path) {
        return (DatabaseQuery) super.getReference(path);
    }
}
