// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore, not served): reads the
// documents of one collection of the in-memory store of FirebaseFirestore (stubs/), with equality
// and range filters, ordering, a cursor and a limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private interface Filter {
        boolean matches(Map<String, Object> doc);
    }

    final FirebaseFirestore queryFirestore;
    final String collectionPath;
    private final List<Filter> filters = new ArrayList<>();
    private final List<Object[]> orders = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.queryFirestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query q = new Query(queryFirestore, collectionPath);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.limit = limit;
        q.startAfter = startAfter;
        return q;
    }

    /** Numbers compare by value, anything else by its text; null sorts first. */
    static int compareValues(Object a, Object b) {
        // Firestore orders by type first, but mixed types compare by their text in this stub, so
        // true sorts after 5 here and before it in Firestore.
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }

    public Query whereEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(doc -> doc.containsKey(field) && compareValues(doc.get(field), value) == 0);
        return q;
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(doc -> doc.get(field) != null && compareValues(doc.get(field), value) >= 0);
        return q;
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        Query q = copy();
        q.filters.add(doc -> doc.get(field) != null && compareValues(doc.get(field), value) <= 0);
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    /**
     * Firestore rejects a limit below 1, but here 0 gives no documents and a negative limit gives
     * all of them.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    /** The results begin after this document of an earlier page. */
    public Query startAfter(DocumentSnapshot snapshot) {
        Query q = copy();
        q.startAfter = snapshot;
        return q;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        String prefix = collectionPath + "/";
        synchronized (queryFirestore.documents) {
            for (Map.Entry<String, Map<String, Object>> e : queryFirestore.documents.entrySet()) {
                String key = e.getKey();
                if (!key.startsWith(prefix) || key.indexOf('/', prefix.length()) >= 0) continue;
                boolean ok = true;
                for (Filter f : filters) ok &= f.matches(e.getValue());
                if (ok) docs.add(new DocumentSnapshot(key.substring(prefix.length()), e.getValue()));
            }
        }
        Comparator<DocumentSnapshot> order = Comparator.comparing(DocumentSnapshot::getId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            String field = (String) orders.get(i)[0];
            boolean desc = orders.get(i)[1] == Direction.DESCENDING;
            // Documents lacking the field stay in the result here, compared as null, where
            // Firestore leaves them out.
            Comparator<DocumentSnapshot> byField = (x, y) -> compareValues(x.get(field), y.get(field));
            order = (desc ? byField.reversed() : byField).thenComparing(order);
        }
        docs.sort(order);
        // The cursor is matched by id within this result, so an absent id keeps all documents,
        // where Firestore uses the snapshot's field values.
        if (startAfter != null) {
            int at = -1;
            for (int i = 0; i < docs.size(); i++) if (docs.get(i).getId().equals(startAfter.getId())) at = i;
            docs = new ArrayList<>(docs.subList(at + 1, docs.size()));
        }
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(docs));
    }
}
