// Stand-in for com.google.firebase.storage.StreamDownloadTask (Cloud Storage for Firebase, not
// served): a download of a stored object as a stream, opened on the object's file.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;

public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {

    /**
     * Firebase's snapshot also reports byte counts; this one offers only the stream.
     */
    public static class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }

    StreamDownloadTask(Task<TaskSnapshot> done) {
        super(done);
    }
}
