// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under the name
// its listeners use. Every snapshot of the in-memory database (stubs/) is one of these.
package unnamed;

public class DataSnapshot extends Snapshot {
    /** The snapshot's reference, under each field name the app's renamed code reads. */
    public final DatabaseQuery ref;
    public final DatabaseQuery reference;
    public final DatabaseQuery query;
    public final DatabaseQuery b;

    public DataSnapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
        this.ref = ref;
        this.reference = ref;
        this.query = ref;
        this.b = ref;
    }

    @Override
    public DataSnapshot child(String path) {
        return (DataSnapshot) super.child(path);
    }
}
