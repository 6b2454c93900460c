/*
 * Publishes the current canvas as a drawing. On a worker thread it renders a 2000x2000 image and a
 * 400x400 thumbnail to WebP and serializes the action list into a .wb replay file. It then uploads
 * the image, thumbnail and replay file to the original, thumbnail and replayable locations, and
 * finally writes a Drawing record under a freshly generated key. Each upload is started only from
 * the previous upload's success callback, so the steps run in a fixed order. A failed image or
 * thumbnail upload ends the run through onError, while a missing or failed replay file only leaves
 * the record's wb URL unset.
 */
package com.zenrovia.whiteboard.canvas.manager;

import android.graphics.Bitmap;
import android.os.Build;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zenrovia.whiteboard.canvas.CanvasView;
import com.zenrovia.whiteboard.canvas.model.CanvasState;
import com.zenrovia.whiteboard.cloudflare.CloudflareR2Client;
import com.zenrovia.whiteboard.firebase.CrashReporter;
import com.zenrovia.whiteboard.util.firebase.FirebaseUtil;
import com.zenrovia.whiteboard.model.Drawing;
import com.zenrovia.whiteboard.model.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Publishes a drawing: renders image + thumbnail, creates the .wb replay file,
 * uploads all 3 to R2 (original/, thumbnail/, replayable/), creates Drawing record.
 *
 * Uses existing CloudflareR2Client methods:
 *   - uploadFile(file, filename, prefix, callback)  → for image uploads
 *   - uploadWbFile(file, filename, bucket, callback) → for .wb uploads
 */
public class PublishManager {

    /**
     * Written into the legacy url and thumbUrl fields of every published record; the uploaded
     * locations go into the V2 fields instead.
     */
    private static final String PLACEHOLDER_ART = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/drawing_thumbs%2Fupdate.png?alt=media&token=YOUR_TOKEN";
    /**
     * Bucket name passed to uploadWbFile for replay files, whereas the image uploads pass a prefix
     * string to uploadFile.
     */
    private static final String REPLAYABLE_BUCKET = "replayable";

    /**
     * Receives progress as a percentage with a status text, then either the new drawing's key or
     * an error message.
     */
    public interface PublishCallback {
        void onProgress(int percent, String message);
        void onSuccess(String drawingId);
        void onError(String error);
    }

    /**
     * Only the first progress report is sent on the calling thread; everything after it runs on a
     * new thread or inside the upload and database callbacks.
     */
    public void publish(
        CanvasView canvasView,
        ActionManager actionManager,
        DraftManager draftManager,
        CanvasState drawingState,
        String name,
        String description,
        CloudflareR2Client r2Client,
        PublishCallback callback
    ) {
        callback.onProgress(10, "Rendering image...");
        // Rendering, WebP compression, temp file I/O and the first upload call all run on this new
        // thread rather than the caller's.
        new Thread(() -> {
            // Render full canvas
            Bitmap full = canvasView.renderPreviewBitmap(2000, 2000);
            // bitmapToWebp recycles the bitmap after compressing, so full must not be used past
            // this line.
            byte[] fullBytes = bitmapToWebp(full, 85);

            // Render thumbnail
            Bitmap thumb = canvasView.renderPreviewBitmap(400, 400);
            byte[] thumbBytes = bitmapToWebp(thumb, 80);

            // Create .wb on background thread too
            byte[] wbBytes;
            try {
                // Copies the current actions into a new list, so the serialized list is fixed at
                // this point even if the manager's list changes afterwards.
                ArrayList actions = new ArrayList<>(actionManager.getAllActions());
                // saveToFile writes to a File, so the .wb bytes go through a temporary file that
                // is read back into memory and then deleted.
                File tmp = File.createTempFile("publish_", ".wb");
                draftManager.saveToFile(tmp, actions, drawingState);
                wbBytes = readFileBytes(tmp);
                tmp.delete();
            } catch (Exception e) {
                // A failed .wb creation does not stop publishing; the null is caught in
                // uploadWbAndCreateRecord and the record is created without a replay URL.
                wbBytes = null;
                CrashReporter.logSerializationError("wb_create", e);
            }
            final byte[] finalWbBytes = wbBytes;

            // Generate drawing ID
            String drawingId = FirebaseUtil.getDrawings().push().getKey();
            if (drawingId == null) {
                callback.onError("Failed to generate drawing ID");
                return;
            }

            callback.onProgress(25, "Uploading image...");

            // Upload full image to original/
            try {
                // Uploads work from disk, so the in-memory WebP bytes are first written to a temp
                // file, which is deleted again in both callbacks.
                File fullFile = bytesToTempFile(fullBytes, "full_", ".webp");
                r2Client.uploadFile(fullFile, drawingId + ".webp", "original",
                    new CloudflareR2Client.UploadCallback() {
                        @Override
                        public void onSuccess(CloudflareR2Client.UploadResponse response) {
                            fullFile.delete();
                            // The download URL is built from the prefix and the key rather than
                            // read from the upload response.
                            String downloadUrlV2 = "https://storage-gateway.example/download/original/" + drawingId + ".webp";

                            callback.onProgress(50, "Uploading thumbnail...");

                            // Upload thumbnail to thumbnail/
                            try {
                                File thumbFile = bytesToTempFile(thumbBytes, "thumb_", ".webp");
                                // The thumbnail uses the same file name as the full image; only
                                // the prefix keeps the two apart.
                                r2Client.uploadFile(thumbFile, drawingId + ".webp", "thumbnail",
                                    new CloudflareR2Client.UploadCallback() {
                                        @Override
                                        public void onSuccess(CloudflareR2Client.UploadResponse response1) {
                                            thumbFile.delete();
                                            String thumbUrlV2 = "https://storage-gateway.example/download/thumbnail/" + drawingId + ".webp";

                                            // Upload .wb to replayable/
                                            uploadWbAndCreateRecord(
                                                drawingId, name, description,
                                                downloadUrlV2, thumbUrlV2, finalWbBytes,
                                                r2Client, callback
                                            );
                                        }

                                        @Override
                                        public void onError(String error) {
                                            // A thumbnail failure ends the publish with onError,
                                            // and no database record is written for this key.
                                            thumbFile.delete();
                                            CrashReporter.logNetworkFailure("r2_upload_thumbnail", 0);
                                            callback.onError("Thumbnail upload failed: " + error);
                                        }
                                    });
                            } catch (IOException e) {
                                callback.onError("Failed to create thumbnail file: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            fullFile.delete();
                            CrashReporter.logNetworkFailure("r2_upload", 0);
                            callback.onError("Image upload failed: " + error);
                        }
                    });
            } catch (IOException e) {
                callback.onError("Failed to create image file: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Every branch here ends in createDrawingRecord, passing the replay URL only when the upload
     * succeeded, so replay data never blocks publishing.
     */
    private void uploadWbAndCreateRecord(
        String drawingId, String name, String description,
        String downloadUrlV2, String thumbUrlV2,
        byte[] wbBytes, CloudflareR2Client r2Client,
        PublishCallback callback
    ) {
        if (wbBytes == null || wbBytes.length == 0) {
            // No .wb data — skip upload, create record without wb URL
            createDrawingRecord(drawingId, name, description, downloadUrlV2, thumbUrlV2, null, callback);
            return;
        }

        // Reported only when there is replay data; otherwise progress goes straight from 50 to 85.
        callback.onProgress(70, "Uploading replay data...");
        try {
            File tempWb = bytesToTempFile(wbBytes, "wb_upload_", ".wb");
            // Uses the bucket-based upload method with the replayable bucket, unlike the
            // prefix-based uploadFile used for the images.
            r2Client.uploadWbFile(tempWb, drawingId + ".wb", REPLAYABLE_BUCKET,
                new CloudflareR2Client.UploadCallback() {
                    @Override
                    public void onSuccess(CloudflareR2Client.UploadResponse response) {
                        tempWb.delete();
                        String wbUrlV2 = "https://storage-gateway.example/download/replayable/" + drawingId + ".wb";
                        createDrawingRecord(drawingId, name, description, downloadUrlV2, thumbUrlV2, wbUrlV2, callback);
                    }

                    @Override
                    public void onError(String error) {
                        tempWb.delete();
                        CrashReporter.logNetworkFailure("r2_upload_wb", 0);
                        // Still create record without .wb URL (graceful degradation)
                        createDrawingRecord(drawingId, name, description, downloadUrlV2, thumbUrlV2, null, callback);
                    }
                });
        } catch (IOException e) {
            CrashReporter.logSerializationError("wb_upload_temp", e);
            createDrawingRecord(drawingId, name, description, downloadUrlV2, thumbUrlV2, null, callback);
        }
    }

    /**
     * Builds a Drawing from the upload URLs and the signed-in Firebase user and writes it under
     * drawingId; onSuccess fires only after that database write succeeds.
     */
    private void createDrawingRecord(
        String drawingId, String name, String description,
        String downloadUrlV2, String thumbUrlV2,
        String wbUrlV2,
        PublishCallback callback
    ) {
        callback.onProgress(85, "Creating record...");

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Drawing drawing = new Drawing();
        drawing.setId(drawingId);
        // A null or empty name falls back to the drawing key, so every record has a name.
        drawing.setName(name != null && !name.isEmpty() ? name : drawingId);
        drawing.setUrlV2(downloadUrlV2);
        drawing.setThumbUrlV2(thumbUrlV2);
        // Legacy url fields get placeholder art
        drawing.setUrl(PLACEHOLDER_ART);
        drawing.setThumbUrl(PLACEHOLDER_ART);
        // With no signed-in user, the creator id is null, the creator name is Anonymous and no
        // artist is attached.
        drawing.setCreatedBy(user != null ? user.getUid() : null);
        drawing.setCreatedByName(user != null ? user.getDisplayName() : "Anonymous");
        // Stored negated, e.g. a time of 1000 ms becomes -1000, so an ascending sort on createdAt
        // lists newer drawings first.
        drawing.setCreatedAt(-Calendar.getInstance().getTimeInMillis());

        // Description and wb URL are set only when present; otherwise those fields keep the
        // Drawing defaults.
        if (description != null && !description.isEmpty()) {
            drawing.setDescription(description);
        }
        if (wbUrlV2 != null) {
            drawing.setWbUrl(wbUrlV2);
        }
        if (user != null) {
            com.zenrovia.whiteboard.model.User artist = new com.zenrovia.whiteboard.model.User();
            artist.setName(user.getDisplayName());
            if (user.getPhotoUrl() != null) {
                artist.setAvatarUrl(user.getPhotoUrl().toString());
            }
            drawing.setArtist(artist);
        }

        // setValue replaces whatever is stored at this key with the full Drawing object.
        FirebaseUtil.getDrawings().child(drawingId).setValue(drawing)
            .addOnSuccessListener(aVoid -> {
                callback.onProgress(100, "Published!");
                callback.onSuccess(drawingId);
            })
            .addOnFailureListener(e -> {
                CrashReporter.logError("PublishManager", e.getMessage());
                callback.onError(e.getMessage());
            });
    }

    // --- Helpers ---

    private File bytesToTempFile(byte[] data, String prefix, String suffix) throws IOException {
        // The file goes into the default temp directory, and the caller owns it and is responsible
        // for deleting it.
        File tempFile = File.createTempFile(prefix, suffix);
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            fos.write(data);
        }
        return tempFile;
    }

    /**
     * Reads the whole file in 4096-byte chunks until read returns -1, so the result is bounded
     * only by available memory.
     */
    private byte[] readFileBytes(File file) throws IOException {
        try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; the input bitmap is recycled
     * afterwards.
     */
    private byte[] bitmapToPng(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bmp.recycle();
        return bos.toByteArray();
    }

    /**
     * Compress bitmap to WebP format.
     * Uses WEBP_LOSSY on API 30+, falls back to WEBP on older APIs.
     */
    private byte[] bitmapToWebp(Bitmap bmp, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // WEBP_LOSSY was added in API 30 (R), so older devices use the WEBP constant instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bmp.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, bos);
        } else {
            bmp.compress(Bitmap.CompressFormat.WEBP, quality, bos);
        }
        // The bitmap is recycled here, so callers must pass one they no longer need.
        bmp.recycle();
        return bos.toByteArray();
    }

    /**
     * Follows the same pattern as the WebP helper: it compresses at the given quality, then
     * recycles the input.
     */
    private byte[] bitmapToJpeg(Bitmap bmp, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        bmp.recycle();
        return bos.toByteArray();
    }
}
