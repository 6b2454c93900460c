// Stand-in for com.google.firebase.storage.StorageTask (Cloud Storage for Firebase, not served): a
// storage operation, which here ends in one step, with the members FirebaseUI's image loader calls.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Unlike Firebase's StorageTask, which is itself a Task, this only wraps one, so other Task
 * methods are missing.
 */
public abstract class StorageTask<ResultT> {
    private final Task<ResultT> done;

    StorageTask(Task<ResultT> done) {
        this.done = done;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        done.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        done.addOnFailureListener(listener);
        return this;
    }

    public boolean isInProgress() {
        return !done.isComplete();
    }

    /** An operation that has ended cannot be cancelled. */
    public boolean cancel() {
        return false;
    }
}
