// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under one of
// the names its callers use. Below it stand DbSnapshot, FeedSnapshot and DataSnapshot, which every
// snapshot of the in-memory database (stubs/com/google/firebase/database) is.
package unnamed;

public class Snapshot extends com.google.firebase.database.DataSnapshot {
    /** The snapshot's reference, under each field name the app's renamed code reads. */
    public final DatabaseQuery ref;
    public final DatabaseQuery reference;
    public final DatabaseQuery query;
    public final DatabaseQuery b;

    protected Snapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
        this.ref = ref;
        this.reference = ref;
        this.query = ref;
        this.b = ref;
    }

    @Override
    public Snapshot child(String path) {
        return (Snapshot) super.child(path);
    }
}
