// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under the name
// its listeners use. Every snapshot of the in-memory database (stubs/) is one of these.
package unnamed;

public class DataSnapshot extends com.google.firebase.database.DataSnapshot {
    public final DatabaseQuery ref;

    public DataSnapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
        this.ref = ref;
    }
}
