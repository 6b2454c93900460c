// Stand-in for a renamed internal of Firebase Realtime Database: the query type under the name
// that some callers use; it adds nothing to com.google.firebase.database.Query (stubs/).
package unnamed;

import com.google.firebase.database.Query;
import com.google.firebase.database.Repo;

import java.util.List;

public abstract class DbQuery extends Query {
    protected DbQuery(Repo repo, List<String> path, Params params) {
        super(repo, path, params);
    }
}
