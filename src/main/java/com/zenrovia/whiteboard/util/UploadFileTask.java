/*
 * Runs as an AsyncTask: onPreExecute shows a progress dialog, doInBackground starts the first
 * Firebase upload and then blocks on a one-count latch while the listener chain runs, and
 * onPostExecute dismisses the dialog and shows a snackbar. The chain uploads the full JPEG, then a
 * 200 by 220 thumbnail under the same random name, fetches both download URLs, saves the Drawing,
 * and finally tries to store the editable JSON. The error field is the only link between the chain
 * and onPostExecute, and any step that sets it makes the snackbar show its text instead of the
 * success string.
 */
package com.zenrovia.whiteboard.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads a saved drawing image and a thumbnail to Firebase Storage, then saves a Drawing record
 * holding both download URLs. The background step waits for that chain to end or an upload to
 * fail, then a snackbar reports the result.
 */
public class UploadFileTask extends AsyncTask<String, Void, Void> {
    private static final String TAG = UploadFileTask.class.getSimpleName();
    private final ProgressDialog dialog;
    private final FirebaseUser user;
    private final View view;
    /**
     * Null unless a failed upload, a thumbnail IOException or an exception in doInBackground sets
     * it; onPostExecute reads it to pick the snackbar text.
     */
    private String error = null;

    public UploadFileTask(Context context, View view, FirebaseUser user) {
        this.dialog = new ProgressDialog(context);;
        this.view = view;
        this.user = user;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (error != null) {
            Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, R.string.uploaded_successfully, Snackbar.LENGTH_LONG).show();
        }
    };

    @Override
    protected Void doInBackground(String... strings) {
        try {
            String file = strings[0];
            // The same name is the child key in both the drawing and thumbnail folders and also
            // the Drawing's name, so the two stored objects pair up by name.
            final String drawingName = UUID.randomUUID().toString() + ".jpg";

            Bitmap bitmap = BitmapFactory.decodeFile(file);
            StorageReference drawingRef = FirebaseUtil.getDrawingStorageRef().child(drawingName);
            StorageReference thumbRef = FirebaseUtil.getDrawingThubsRef().child(drawingName);
            // One count is enough because each path ends in a single countDown: a failed upload,
            // an IOException while starting the thumbnail upload, or the end of the save callback.
            CountDownLatch done = new CountDownLatch(1);
            OnFailureListener failed = e -> {
                error = e.getMessage();
                done.countDown();
            };
            UploadTask task = uploadFile(bitmap, drawingRef);
            task.addOnSuccessListener(taskSnapshot -> {
                // Scales and center-crops the full bitmap to 200 wide by 220 high, only after the
                // full image upload has succeeded.
                final Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 200, 220);

                try {
                    UploadTask thumbTask = uploadFile(thumb, thumbRef);
                    thumbTask.addOnSuccessListener(taskSnapshot1 -> {
                        final Drawing drawing = setDrawing(drawingName);
                        drawingRef.getDownloadUrl().addOnCompleteListener(task1 -> {
                            Uri downloadUri = task1.getResult();
                            drawing.setUrl(downloadUri.toString());

                            thumbRef.getDownloadUrl().addOnCompleteListener(task11 -> {
                                Uri thumbUri = task11.getResult();
                                drawing.setThumbUrl(thumbUri.toString());
                                // The latch is released inside this callback, so the background
                                // thread waits for the save to report back, not just for the
                                // uploads.
                                ArtUtil.saveDrawing(drawing, drawing1 -> {
                                    // Failures here are only logged and leave error unset, so the
                                    // snackbar still reports success once the record was saved.
                                    try {
                                        String editableJson = FilesUtil.getEditableJsonContentForImage(file);
                                        if (editableJson != null) {
                                            ArtUtil.saveEditableArt(drawing1, Zipper.compress(editableJson));
                                        }
                                    } catch (Exception ex) {
                                        Log.e(TAG, "could not upload editable content:", ex);
                                    }
                                    done.countDown();

                                });
                            });
                        });
                    }).addOnFailureListener(failed);

                } catch (IOException e) {
                    Log.e(TAG, "doInBackground: ", e);
                    error = e.getMessage();
                    done.countDown();
                }
            }).addOnFailureListener(failed);
            // Blocks the AsyncTask worker thread; Firebase delivers these listeners on the main
            // thread, so they can still run while this waits.
            done.await();

        } catch (Exception ex) {
            this.error = ex.getMessage();
            Log.e(TAG, ex.getMessage(), ex);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Returns once the listener chain has saved the record or an upload has failed.
        return null;
    }

    /**
     * Builds the record from the signed-in user, with uid and display name in both the creator
     * fields and an embedded User; a missing photo URL leaves the avatar null.
     */
    private Drawing setDrawing(String drawingName) {
        Drawing drawing = new Drawing();
        drawing.setName(drawingName);
        drawing.setCreatedBy(user.getUid());
        drawing.setCreatedByName(user.getDisplayName());
        User artist = new User();
        artist.setName(user.getDisplayName());
        Uri photoUrl = user.getPhotoUrl();
        artist.setAvatarUrl(photoUrl != null ? photoUrl.toString() : null);
        artist.setId(user.getUid());
        drawing.setArtist(artist);
        return drawing;
    }

    /**
     * Encodes the bitmap as a quality-100 JPEG in memory and starts a putBytes upload; the
     * returned task is already running, and the caller attaches its listeners.
     */
    private UploadTask uploadFile(Bitmap bitmap, StorageReference drawingRef) throws IOException {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();
            return drawingRef.putBytes(data);
        }
    }

}
