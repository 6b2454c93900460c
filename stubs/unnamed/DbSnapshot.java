// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under another
// name its callers use (see Snapshot).
package unnamed;

public class DbSnapshot extends Snapshot {
    protected DbSnapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
    }
}
