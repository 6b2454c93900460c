// Stand-in for a renamed internal of Firebase Realtime Database: the value listener under the
// name its callers use; their snapshot and error types are the renamed ones in unnamed.
package unnamed;

import com.google.firebase.database.ValueEventListener;

public interface DataChangeListener extends ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    @Override
    default void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    @Override
    default void onCancelled(com.google.firebase.database.DatabaseError error) {
        onCancelled((DatabaseError) error);
    }
}
