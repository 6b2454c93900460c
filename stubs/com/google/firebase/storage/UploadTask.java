// Stand-in for com.google.firebase.storage.UploadTask (Cloud Storage for Firebase, not served):
// the finished upload as a Task of its TaskSnapshot.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Firebase's UploadTask extends StorageTask; this one extends Task directly, with no pause, resume
 * or cancel.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    public static class TaskSnapshot {
        private final StorageReference ref;
        private final long bytes;

        TaskSnapshot(StorageReference ref, long bytes) {
            this.ref = ref;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return ref;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        /**
         * Equal to the bytes transferred here; in Firebase the total can exceed the transferred
         * count while the upload runs.
         */
        public long getTotalByteCount() {
            return bytes;
        }

        /** The stored object's address, as older SDKs handed it on the snapshot. */
        public android.net.Uri getDownloadUrl() {
            return ref.getDownloadUrl().getResult();
        }

        /** Uploads here finish in one step, so there is never a resumable session. */
        public android.net.Uri getUploadSessionUri() {
            return null;
        }
    }

    private final Task<TaskSnapshot> done;

    UploadTask(Task<TaskSnapshot> done) {
        this.done = done;
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        done.addOnSuccessListener(l);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) {
        done.addOnSuccessListener(a, l);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) {
        done.addOnSuccessListener(e, l);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener l) {
        done.addOnFailureListener(l);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity a, OnFailureListener l) {
        done.addOnFailureListener(a, l);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor e, OnFailureListener l) {
        done.addOnFailureListener(e, l);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) {
        done.addOnCompleteListener(l);
        return this;
    }

    @Override
    public Exception getException() {
        return done.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return done.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> type) throws X {
        return done.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        // Always true here; in Firebase, isComplete stays false while the upload is still running.
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return done.isSuccessful();
    }
}
