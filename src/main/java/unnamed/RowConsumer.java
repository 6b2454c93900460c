/*
 * Consumes one SQLite cursor row per call, with the mode choosing what the row fills. Mode 0 adds
 * a keyed target entry to a map, and mode 1 sets a flag when a migration name is seen. The default
 * mode copies a row's columns into a ListenSession.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

public final class RowConsumer implements ValueConsumer {
    public final int mode;
    public final Object target;

    public RowConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                HashMap map = (HashMap) this.target;
                Cursor cursor = (Cursor) obj;
                // Column 0 is the map key, 1 a long, 2 and 3 form the version timestamp, 4 an
                // encoded path decoded by Logger2.decodePath, and 5 an int; a repeated key
                // replaces the earlier entry.
                map.put(Integer.valueOf(cursor.getInt(0)), new TargetEntry(cursor.getLong(1), new QueryTarget(new VersionStamp(new Timestamp2(cursor.getLong(2), cursor.getInt(3))), new ParsedPath(Logger2.decodePath(cursor.getString(4))), cursor.getInt(5))));
                break;
            case 1:
                Boolean[] boolArr = (Boolean[]) this.target;
                Cursor cursor2 = (Cursor) obj;
                try {
                    // The single-element array carries the result out of the row scan; it is only
                    // ever set to true and never reset by a later row.
                    if ("BUILD_OVERLAYS".equals(cursor2.getString(0))) {
                        boolArr[0] = true;
                    }
                } catch (IllegalArgumentException e) {
                    Invariants.fail("SQLitePersistence.DataMigration failed to parse: %s", e);
                    throw null;
                }
                break;
            default:
                ListenSession listenSession = (ListenSession) this.target;
                Cursor cursor3 = (Cursor) obj;
                // The session's fields are overwritten in place, so when several rows arrive the
                // last one wins.
                listenSession.targetId = cursor3.getInt(0);
                listenSession.sequence = cursor3.getInt(1);
                listenSession.snapshotVersion = new VersionStamp(new Timestamp2(cursor3.getLong(2), cursor3.getInt(3)));
                listenSession.lastChangedAt = cursor3.getLong(4);
                break;
        }
    }
}
