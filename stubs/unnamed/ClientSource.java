// Stand-in for a renamed internal of Cloud Firestore: where a read is served from. The in-memory
// store (stubs/com/google/firebase/firestore) has one source only.
package unnamed;

public enum ClientSource {
    DEFAULT
}
