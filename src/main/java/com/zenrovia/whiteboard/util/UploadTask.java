/*
 * Uploads one bitmap to Firebase Storage as a quality-100 JPEG, then a quality-5 thumbnail under
 * the same random file name, then pushes a Drawing record holding both download URLs to the
 * database. doInBackground starts this chain and blocks on a one-count latch released either by
 * the shared failure listener or after the database push. A progress dialog shows from
 * onPreExecute until onPostExecute, which reports the error field or success in a Snackbar.
 */
package com.zenrovia.whiteboard.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import com.google.android.material.snackbar.Snackbar;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class UploadTask extends AsyncTask<Bitmap, Void, Void> {
    private static final String TAG = UploadTask.class.getSimpleName();
    /**
     * Null means success; it is set by the failure listener, the catch block or a failed close,
     * and read on the UI thread in onPostExecute.
     */
    private String error = null;
    private ProgressDialog dialog;
    private View view;

    /**
     * The context only builds the progress dialog, and view is used only as the Snackbar anchor.
     */
    public UploadTask(Context context, View view) {
        this.dialog = new ProgressDialog(context);
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (error != null) {
            // Errors use LENGTH_INDEFINITE, so the message stays until dismissed, while success
            // uses LENGTH_LONG.
            Snackbar.make(view, error, Snackbar.LENGTH_INDEFINITE).show();
        } else {
            Snackbar.make(view, R.string.file_saved_on_cloud, Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    protected Void doInBackground(Bitmap... params) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Only params[0] is used; executing with no bitmap throws
            // ArrayIndexOutOfBoundsException, which the catch turns into the error message.
            final Bitmap tmpBitmap = Bitmap.createBitmap(params[0]);
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
            // One random name is reused under both storage references, so a full image and its
            // thumbnail share a file name.
            final String filename = UUID.randomUUID().toString() + ".jpg";
            final StorageReference ref = FirebaseUtil.getDrawingStorageRef().child(filename);
            final StorageReference thumbRef = FirebaseUtil.getDrawingThubsRef().child(filename);
            byte[] bytes = out.toByteArray();
            // One countDown per run, from onFailure if either upload fails or after the database
            // push, lets await return; an interrupt while waiting lands in the catch.
            final CountDownLatch done = new CountDownLatch(1);
            final OnFailureListener onFailure = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    error = e.getMessage();
                    Log.e(TAG, e.getMessage(), e);
                    done.countDown();
                }
            };
            ref.putBytes(bytes).addOnSuccessListener(new OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot taskSnapshot) {
                    final Uri fullSizeUrl = taskSnapshot.getDownloadUrl();
                    Log.i(TAG, "fullSizeUrl :: " + fullSizeUrl);
                    ByteArrayOutputStream thumbOut = new ByteArrayOutputStream();
                    // Thumbnail compression runs inside the first upload's success callback, so no
                    // thumbnail is attempted when the full image fails.
                    tmpBitmap.compress(Bitmap.CompressFormat.JPEG, 5, thumbOut);
                    //upload Thumbnail
                    thumbRef.putBytes(thumbOut.toByteArray()).addOnSuccessListener(new OnSuccessListener<com.google.firebase.storage.UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(com.google.firebase.storage.UploadTask.TaskSnapshot taskSnapshot) {
                            Uri thumbURL = taskSnapshot.getDownloadUrl();
                            Log.i(TAG, "thumbURL :: " + thumbURL);
                            Log.i(TAG, "getUploadSessionUri :: " + taskSnapshot.getUploadSessionUri());

                            Drawing drawing = new Drawing(filename, fullSizeUrl.toString(), thumbURL.toString());

                            DatabaseReference dbRef = FirebaseUtil.getDrawingRef();
                            // push adds a child under a generated key, so each upload creates a
                            // new record; completion of this write is not awaited before counting
                            // down.
                            dbRef.push().setValue(drawing);
                            done.countDown();
                        }
                    }).addOnFailureListener(onFailure);
                }
            }).addOnFailureListener(onFailure);
            done.await();
        } catch (Exception e) {
            error = e.getMessage();
            Log.e(TAG, e.getMessage(), e);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                error = e.getMessage();
                Log.e(TAG, e.getMessage(), e);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
        return null;
    }
}
