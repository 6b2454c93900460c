// Stand-in for a renamed internal of Firebase Realtime Database: the value listener under the
// other name its callers use; the same as DataChangeListener.
package unnamed;

public interface DatabaseValueListener extends DataChangeListener {
}
