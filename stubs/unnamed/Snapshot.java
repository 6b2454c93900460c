// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under the other
// name its callers use; unnamed.DataSnapshot, which every snapshot is, extends it.
package unnamed;

public class Snapshot extends com.google.firebase.database.DataSnapshot {
    protected Snapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
    }

    @Override
    public Snapshot child(String path) {
        return (Snapshot) super.child(path);
    }
}
