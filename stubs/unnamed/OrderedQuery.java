// Stand-in for a renamed internal of Firebase Realtime Database: the query that orderByChild,
// equalTo and the limits return, under the names its callers use (limit, addListener,
// removeListener). It works on the in-memory tree of com.google.firebase.database (stubs/).
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Repo;

import java.util.List;

public class OrderedQuery extends DbQuery {
    public OrderedQuery(Repo repo, List<String> path, Params params) {
        super(repo, path, params);
    }

    @Override
    public OrderedQuery orderByChild(String childPath) {
        return (OrderedQuery) super.orderByChild(childPath);
    }

    @Override
    public OrderedQuery equalTo(String value) {
        return (OrderedQuery) super.equalTo(value);
    }

    @Override
    public OrderedQuery limitToFirst(int limit) {
        return (OrderedQuery) super.limitToFirst(limit);
    }

    @Override
    public OrderedQuery limitToLast(int limit) {
        return (OrderedQuery) super.limitToLast(limit);
    }

    /** The feed's cap: like the old database API's limit, the last entries in this query's order. */
    public OrderedQuery limit(int limit) {
        return limitToLast(limit);
    }

    public void addListener(DataChangeListener listener) {
        addValueEventListener(listener);
    }

    public void removeListener(DataChangeListener listener) {
        removeEventListener(listener);
    }

    public void addChildListener(ChildEventListener listener) {
        addChildEventListener(listener);
    }

    public void removeChildListener(ChildEventListener listener) {
        removeEventListener(listener);
    }
}
