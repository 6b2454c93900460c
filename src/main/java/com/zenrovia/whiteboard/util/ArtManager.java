/*
 * Uploads a board snapshot to object storage and records it as a drawing for the signed-in user.
 * storeArt captures the bitmap once, then two pool tasks encode it to size-bounded WebP files and
 * upload the full image and a thumbnail under one random name. The drawing record is saved only
 * after the full image uploads. Its returned id is then used to store the compressed, serialized
 * board as editable content. Results reach the user through snackbars posted to the board view.
 */
package com.zenrovia.whiteboard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;
import com.zenrovia.whiteboard.util.client.CloudflareR2Client;
import com.zenrovia.whiteboard.util.firebase.ArtUtil;
import com.zenrovia.whiteboard.views.CanvasView;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArtManager {
    /**
     * Base of the download links built in createArtWithName; a system property can override it.
     */
    private static final String API_BASE_URL = System.getProperty("whiteboard.r2.url", "https://whiteboard.example");
    private static final String TAG = "ArtManager";
    private final Context context;
    private final FirebaseUser user;
    private final ExecutorService executorService;
    private final CloudflareR2Client r2Client;

    public ArtManager(Context context, FirebaseUser currentUser, String apiToken) {
        this.user = currentUser;
        this.context = context;
        // Three worker threads; storeArt submits two tasks per call, so the original and the
        // thumbnail encode and upload in parallel.
        this.executorService = Executors.newFixedThreadPool(3);
        this.r2Client = new CloudflareR2Client(context);
        this.r2Client.setApiToken(apiToken);
    }

    public void storeArt(CanvasView boardView) {
        // Both uploads share one random name; the "original" and "thumbnail" folders keep them
        // apart and match the download paths in createArtWithName.
        String fileName = UUID.randomUUID().toString() + ".webp";
        // Taken on the calling thread before either task runs, so both files come from the same
        // snapshot.
        Bitmap bitmap = boardView.getBitmap();

        executorService.execute(() -> {
            try {
                // The full image is bounded to 200 * 1024 = 204800 bytes.
                File tempFile = FilesUtil.bitmapToWebpUnderSize(context, bitmap, 200 * 1024);

                r2Client.uploadFile(tempFile, fileName, "original", new CloudflareR2Client.UploadCallback() {
                    @Override
                    public void onSuccess(CloudflareR2Client.UploadResponse response) {
                        // The drawing record is written only after the full image is stored, so
                        // its URL points at an uploaded file.
                        ArtUtil.saveDrawing(createArtWithName(fileName), artId -> {
                            try {
                                String data = boardView.serializeBoard();
                                // A null serialization skips the editable copy but still reports
                                // success.
                                if (data != null) {
                                    ArtUtil.saveEditableArt(artId, Zipper.compress(data));
                                }
                                // post runs the snackbar on the view's UI thread, whatever thread
                                // this callback arrives on.
                                boardView.post(() -> Snackbar.make(boardView, R.string.uploaded_successfully, Snackbar.LENGTH_LONG).show());
                            } catch (Exception e) {
                                // A failure here is only logged; the image and the drawing record
                                // already exist.
                                Log.e(TAG, "could not upload editable content:", e);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        boardView.post(() -> Snackbar.make(boardView, error, Snackbar.LENGTH_LONG).show());
                    }
                });
            } catch (IOException e) {
                Log.e(TAG, "could not prepare image for upload:", e);
                boardView.post(() -> Snackbar.make(boardView, e.toString(), Snackbar.LENGTH_LONG).show());
            }
        });


        executorService.execute(() -> {
            try {
                // The thumbnail is bounded to 20 * 1024 = 20480 bytes, and its failure is only
                // logged, without affecting the original upload.
                File thumbFile = FilesUtil.bitmapToWebpUnderSize(context, bitmap, 20 * 1024);
                r2Client.uploadFile(thumbFile, fileName, "thumbnail", new CloudflareR2Client.UploadCallback() {
                    @Override
                    public void onSuccess(CloudflareR2Client.UploadResponse response) {
                        // The temporary thumbnail is deleted whether its upload succeeds or fails.
                        thumbFile.delete();
                    }

                    @Override
                    public void onError(String error) {
                        thumbFile.delete();
                        Log.e(TAG, "Error saving thumbnail file: " + error);
                    }
                });
            } catch (IOException e) {
                Log.e(TAG, "could not prepare thumbnail for upload:", e);
            }
        });
    }

    /**
     * Needs a non-null user, since the uid is read directly; a missing photo URL gives a null
     * avatar.
     */
    private Drawing createArtWithName(String name) {
        Drawing drawing = new Drawing();
        drawing.setName(name);
        drawing.setCreatedBy(user.getUid());
        drawing.setCreatedByName(user.getDisplayName());

        drawing.setUrl(API_BASE_URL + "/download/original/" + name);
        drawing.setThumbUrl(API_BASE_URL + "/download/thumbnail/" + name);

        User u = new User();
        u.setName(user.getDisplayName());
        u.setAvatarUrl(user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
        u.setId(user.getUid());

        drawing.setArtist(u);

        return drawing;
    }
}
