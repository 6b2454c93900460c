// Stand-in for a renamed internal of Firebase Realtime Database: the reference type under the
// name its callers use. Every reference of the in-memory database (stubs/) is one of these.
package unnamed;

import com.google.firebase.database.Repo;

import java.util.List;

public class DatabaseQuery extends DbRef {
    public DatabaseQuery(Repo repo, List<String> path) {
        super(repo, path);
    }

    @Override
    public DatabaseQuery child(String pathString) {
        return (DatabaseQuery) super.child(pathString);
    }
}
