/*
 * Orders objects in one of three ways, chosen by kind. Kind 0 compares key and snapshot pairs
 * through a wrapped ValueComparator. Kind 1 orders query documents by a list of orderings, applied
 * in turn. Any other kind ranks objects with an ObjectOrderer and breaks ties by class name. The
 * list constructor always uses kind 1 and rejects a list with no ordering on the document key, so
 * two kind 1 documents tie only when their keys also tie.
 */
package unnamed;

import com.google.firestore.v1.Value;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class QueryComparator implements Comparator {
    public final int kind;
    public final Object source;

    public QueryComparator(List list) {
        this.kind = 1;
        // At least one ordering must be on the document key
        boolean z = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            OrderBy orderBy = (OrderBy) it.next();
            // Once a key ordering has been seen, the flag stays true for the rest of the list.
            if (z || orderBy.field.equals(FieldPath.DOCUMENT_ID)) {
                z = true;
            }
        }
        if (z) {
            this.source = list;
            return;
        }
        // source is final and unassigned on this path, so throw null tells the compiler the
        // constructor cannot complete normally after the helper.
        ThrowHelper.throwIllegalArgument("QueryComparator needs to have a key ordering");
        throw null;
    }

    public QueryComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        boolean z;
        Object source = this.source;
        switch (kind) {
            case 0:
                DocumentSnapshotPair documentSnapshotPair2 = (DocumentSnapshotPair) obj;
                DocumentSnapshotPair documentSnapshotPair3 = (DocumentSnapshotPair) obj2;
                z = true;
                // Both keys must be non-null, otherwise Checks.check(false) stops the comparison.
                if (documentSnapshotPair2.key == null || documentSnapshotPair3.key == null) {
                    z = false;
                }
                Checks.check(z);
                // Each key is paired with its snapshot's ref, and the two pairs are compared by
                // the ValueComparator held in the BitmapHelper.
                ChildEntry childEntry2 = new ChildEntry(documentSnapshotPair2.key, documentSnapshotPair2.snapshot.ref);
                ChildEntry childEntry3 = new ChildEntry(documentSnapshotPair3.key, documentSnapshotPair3.snapshot.ref);
                return ((ValueComparator) ((BitmapHelper) source).value).compare(childEntry2, childEntry3);
            case 1:
                QueryDocument document1 = (QueryDocument) obj;
                QueryDocument document2 = (QueryDocument) obj2;
                Iterator it = ((List) source).iterator();
                while (it.hasNext()) {
                    OrderBy orderBy = (OrderBy) it.next();
                    int direction = orderBy.direction;
                    FieldPath field = orderBy.field;
                    int i;
                    if (field.equals(FieldPath.DOCUMENT_ID)) {
                        // The result is multiplied by the sign taken from the ordering's
                        // direction, so a negative sign reverses the order.
                        int sign = MessageFormatter.toSign(direction);
                        i = document1.key.compareTo(document2.key) * sign;
                    } else {
                        Value value1 = document1.data.get(field);
                        Value value2 = document2.data.get(field);
                        i = MessageFormatter.toSign(direction) * ValueComparator2.compare(value1, value2);
                    }
                    // The first ordering that gives a non-zero result decides; documents equal on
                    // the first field are then ordered by the second.
                    if (i != 0) {
                        return i;
                    }
                }
                // Documents equal under every ordering compare as 0.
                return 0;
            default:
                ObjectOrderer objectOrderer = (ObjectOrderer) source;
                Object object2 = obj2;
                Object object = obj;
                // The rank difference decides; ranks 2 and 5 give -3, so the first object sorts
                // first.
                int i0 = objectOrderer.rank(object) - objectOrderer.rank(object2);
                if (i0 == 0) {
                    // Equal ranks fall back to the class names, so two objects of the same class
                    // and rank compare as 0.
                    return object.getClass().getName().compareTo(object2.getClass().getName());
                }
                return i0;

        }
    }
}
