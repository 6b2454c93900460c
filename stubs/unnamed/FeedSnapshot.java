// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under another
// name its callers use (see Snapshot).
package unnamed;

public class FeedSnapshot extends DbSnapshot {
    protected FeedSnapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
    }
}
