// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase, not
// served): one object path in a bucket of FirebaseStorage (stubs/), stored as a file.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class StorageReference {
    final FirebaseStorage storage;
    final String bucket;
    final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Firebase rejects an empty name with IllegalArgumentException, but here it only adds a
        // trailing slash to a non-root path, as "a" gives "a/".
        String clean = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, bucket, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    File file() {
        return new File(new File(storage.root, bucket), path);
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            write(bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public UploadTask putFile(Uri uri) {
        // Only the URI's path is opened as a file in this stub, so content URIs fail, while
        // Firebase reads them through the ContentResolver.
        try (InputStream in = new java.io.FileInputStream(uri.getPath())) {
            byte[] bytes = readAll(in);
            write(bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    private void write(byte[] bytes) throws IOException {
        File f = file();
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A file URL of the stored object; getReferenceFromUrl takes it back to this reference. */
    public Task<Uri> getDownloadUrl() {
        if (!file().isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        return Tasks.forResult(Uri.fromFile(file()));
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        // These failures are bare exceptions in this stub, while Firebase wraps them in
        // StorageException, with ERROR_OBJECT_NOT_FOUND for a missing object.
        if (!f.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location."));
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Opens the stored object's file; a missing object fails the task. */
    public StreamDownloadTask getStream() {
        try {
            return new StreamDownloadTask(Tasks.forResult(new StreamDownloadTask.TaskSnapshot(new java.io.FileInputStream(file()))));
        } catch (FileNotFoundException e) {
            return new StreamDownloadTask(Tasks.forException(new FileNotFoundException("Object does not exist at location.")));
        }
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
