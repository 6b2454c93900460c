// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served):
// an ordered, filtered and limited view of one path of the in-memory tree (see Repo).
package com.google.firebase.database;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    protected final Repo repo;
    protected final List<String> path;
    protected final Params params;

    /** Ordering child (null: by key), equalTo value and limit; immutable. */
    public static final class Params {
        final String orderBy;
        final boolean hasEqual;
        final Object equal;
        final int limit;
        final boolean fromStart;

        Params(String orderBy, boolean hasEqual, Object equal, int limit, boolean fromStart) {
            this.orderBy = orderBy;
            this.hasEqual = hasEqual;
            this.equal = equal;
            this.limit = limit;
            this.fromStart = fromStart;
        }

        boolean isDefault() {
            return orderBy == null && !hasEqual && limit == 0;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Params)) return false;
            Params p = (Params) o;
            return Objects.equals(orderBy, p.orderBy) && hasEqual == p.hasEqual && Objects.equals(equal, p.equal)
                    && limit == p.limit && fromStart == p.fromStart;
        }

        @Override
        public int hashCode() {
            return Objects.hash(orderBy, equal, limit);
        }
    }

    protected static final Params DEFAULT = new Params(null, false, null, 0, true);

    protected Query(Repo repo, List<String> path, Params params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    /** Makes the query object for new params; the unnamed renamed types override the return types. */
    Query withParams(Params p) {
        return new unnamed.OrderedQuery(repo, path, p);
    }

    public Query orderByChild(String childPath) {
        // Calling orderByChild again only replaces the ordering child here, while the SDK throws
        // an IllegalArgumentException when two orderBy calls are combined.
        return withParams(new Params(childPath, params.hasEqual, params.equal, params.limit, params.fromStart));
    }

    public Query equalTo(String value) {
        return withParams(new Params(params.orderBy, true, value, params.limit, params.fromStart));
    }

    public Query limitToFirst(int limit) {
        // A limit of zero or less is kept, and view() reads it as no limit; a second limit
        // replaces the first. The SDK throws an IllegalArgumentException for a non-positive limit
        // or for a limit set twice.
        return withParams(new Params(params.orderBy, params.hasEqual, params.equal, limit, true));
    }

    public Query limitToLast(int limit) {
        return withParams(new Params(params.orderBy, params.hasEqual, params.equal, limit, false));
    }

    public DatabaseReference getRef() {
        return new unnamed.DatabaseQuery(repo, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.register(new Repo.Registration(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.register(new Repo.Registration(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.register(new Repo.Registration(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.unregister(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.unregister(this, listener);
    }

    // ---- evaluation ----

    /** The value this query sees now: the node itself, or its chosen children in order. */
    Object view() {
        Object node = repo.get(path);
        if (!(node instanceof Map)) return params.isDefault() ? node : null;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (params.orderBy != null) {
            children.sort((a, b) -> {
                int c = compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
                return c != 0 ? c : Repo.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        if (params.hasEqual) {
            List<Map.Entry<String, Object>> kept = new ArrayList<>();
            for (Map.Entry<String, Object> e : children) {
                Object v = params.orderBy != null ? orderValue(e.getValue()) : e.getKey();
                if (compareValues(v, params.equal) == 0) kept.add(e);
            }
            children = kept;
        }
        if (params.limit > 0 && children.size() > params.limit) {
            children = params.fromStart ? children.subList(0, params.limit)
                    : children.subList(children.size() - params.limit, children.size());
        }
        if (children.isEmpty()) return null;
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return out;
    }

    private Object orderValue(Object child) {
        Object v = child;
        for (String key : Repo.split(params.orderBy)) {
            if (!(v instanceof Map)) return null;
            v = ((Map<?, ?>) v).get(key);
        }
        return v;
    }

    /** Firebase value order: null, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    DataSnapshot snapshotOf(Object value) {
        return Repo.snapshot(getRef(), value);
    }

    DataSnapshot childSnapshot(String key, Object value) {
        return Repo.snapshot(getRef().child(key), value);
    }

    protected static List<String> append(List<String> path, String child) {
        List<String> out = new ArrayList<>(path);
        out.addAll(Repo.split(child));
        return Collections.unmodifiableList(out);
    }
}
