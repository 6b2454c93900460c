// Stand-in for a renamed internal of Firebase Realtime Database: the reference type under another
// name its callers use; DatabaseQuery, which every reference is, extends it.
package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Repo;

import java.util.List;

public class DbRef extends DatabaseReference {
    protected DbRef(Repo repo, List<String> path) {
        super(repo, path);
    }
}
