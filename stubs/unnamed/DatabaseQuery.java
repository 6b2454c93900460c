// Stand-in for a renamed internal of Firebase Realtime Database: the reference type under the
// name its callers use. Every reference of the in-memory database (stubs/) is one of these.
package unnamed;

import com.google.firebase.database.Repo;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Map;

public class DatabaseQuery extends DbRef {
    public DatabaseQuery(Repo repo, List<String> path) {
        super(repo, path);
    }

    @Override
    public DatabaseQuery child(String pathString) {
        return (DatabaseQuery) super.child(pathString);
    }

    // The same operations under the names the app's renamed code calls them by.

    public DatabaseQuery document(String pathString) {
        return child(pathString);
    }

    public DatabaseQuery section(String pathString) {
        return child(pathString);
    }

    /** A one-time read. */
    public void load(com.google.firebase.database.ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
    }

    public DatabaseQuery newDocument() {
        return (DatabaseQuery) push();
    }

    public Task<Void> set(Object value) {
        return setValue(value);
    }

    public Task<Void> update(Map<String, Object> values) {
        return updateChildren(values);
    }

    public void delete(CompletionListener listener) {
        removeValue(listener);
    }
}
