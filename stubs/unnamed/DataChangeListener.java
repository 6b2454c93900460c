// Stand-in for a renamed internal of Firebase Realtime Database: the value listener under the
// name its callers use. Its implementers take the snapshot and error under one of their renamed
// names (DataSnapshot and DatabaseError, or DbSnapshot and DbError) and override that pair.
package unnamed;

import com.google.firebase.database.ValueEventListener;

public interface DataChangeListener extends ValueEventListener {
    default void onDataChange(DataSnapshot snapshot) {
        onDataChange((DbSnapshot) snapshot);
    }

    default void onDataChange(DbSnapshot snapshot) {
    }

    default void onCancelled(DatabaseError error) {
        onCancelled((DbError) error);
    }

    default void onCancelled(DbError error) {
    }

    @Override
    default void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    @Override
    default void onCancelled(com.google.firebase.database.DatabaseError error) {
        onCancelled((DatabaseError) error);
    }
}
