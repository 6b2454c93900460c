// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served): the entry to the one in-memory tree of this process (see Repo).
package com.google.firebase.database;


import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    protected FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new unnamed.DatabaseQuery(Repo.INSTANCE, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Takes a URL of this database (memory://db/path or https://host/path) to its reference. */
    public DatabaseReference getReferenceFromUrl(String url) {
        // Any host is accepted here, while the SDK throws a DatabaseException for a URL that does
        // not match the configured database.
        android.net.Uri uri = android.net.Uri.parse(url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        if ("memory".equals(uri.getScheme())) path = path.replaceFirst("^/?", "");
        return getReference().child(path);
    }
}
