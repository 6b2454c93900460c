// Stand-in for a renamed internal of Firebase Realtime Database: the snapshot type under the name
// its listeners use. Every snapshot of the in-memory database (stubs/) is one of these.
package unnamed;

public class DataSnapshot extends FeedSnapshot {
    public DataSnapshot(DatabaseQuery ref, Object node) {
        super(ref, node);
    }

    @Override
    public DataSnapshot child(String path) {
        return (DataSnapshot) super.child(path);
    }
}
