package unnamed;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;

import java.io.File;

/**
 * Upload helper of the drawing, generative and infinite screens; holds the signed-in user's ID
 * token for uploads. Files are stored as folder/name in the storage stand-in (stubs/), and the
 * callback hears the outcome on the main thread.
 */
public final class FileUploader {
    /** The ID token, filled in when Firebase hands it back. */
    public String seed;

    public void upload(File file, String name, String folder, ConnectionManager callback) {
        if (!file.exists()) {
            reportFailure(callback, "File does not exist");
            return;
        }
        FirebaseStorage.getInstance().getReference().child(folder).child(name).putFile(Uri.fromFile(file))
                .addOnSuccessListener(snapshot -> callback.onSuccess())
                .addOnFailureListener(e -> callback.onFailure(e.getMessage()));
    }

    public void reportFailure(ConnectionManager callback, String message) {
        callback.onFailure(message);
    }
}
