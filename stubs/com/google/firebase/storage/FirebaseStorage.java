// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase, not
// served): buckets kept as folders under the temp directory, so that a download URL is a file
// URL that any reader of this process can open.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    static final String DEFAULT_BUCKET = "default-bucket";

    protected FirebaseStorage() {
    }

    final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, DEFAULT_BUCKET, "");
    }

    /** Takes gs://bucket/path, a Firebase download URL, or a download URL this stand-in handed out. */
    public StorageReference getReferenceFromUrl(String url) {
        // Any bucket in the URL is taken here, while Firebase throws IllegalArgumentException when
        // it differs from this instance's bucket.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("gs".equals(scheme) && uri.getHost() != null) {
            return new StorageReference(this, uri.getHost(), trim(uri.getPath()));
        }
        if ("file".equals(scheme) && uri.getPath() != null && uri.getPath().startsWith(root.getPath() + "/")) {
            String rest = uri.getPath().substring(root.getPath().length() + 1);
            int slash = rest.indexOf('/');
            return new StorageReference(this, slash < 0 ? rest : rest.substring(0, slash), slash < 0 ? "" : rest.substring(slash + 1));
        }
        if (("https".equals(scheme) || "http".equals(scheme)) && uri.getPathSegments().size() >= 5
                && "b".equals(uri.getPathSegments().get(1)) && "o".equals(uri.getPathSegments().get(3))) {
            return new StorageReference(this, uri.getPathSegments().get(2), uri.getPathSegments().get(4));
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed.");
    }

    private static String trim(String path) {
        return path == null ? "" : path.replaceAll("^/+|/+$", "");
    }
}
