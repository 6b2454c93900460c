/*
 * Publishes a canvas drawing in the background. It renders a 2000-pixel full image and a 400-pixel
 * thumbnail and encodes both as WebP. It snapshots the drawing's actions into .wb file bytes. When
 * metadata is present, it records the brushes that are still visible. It then gets a new key from
 * the drawings reference and starts uploading the full image. Later steps run in
 * ImageUploadCallback. A missing key or a failed temp file goes to DrawingHelper.retryPublish with
 * a PublishRetry, using kind 0 for the key and kind 1 for the file.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zenrovia.whiteboard.canvas.CanvasView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PublishTask implements Runnable {
    public final DrawingHelper owner;
    public final CanvasView canvasView;
    public final ActionManager drawing;
    public final DraftManager storage;
    public final IdCounter options;
    public final TaskHost metadata;
    public final int requestCode;
    public final PublishManager progress;
    public final String title;
    public final String note;
    public final FileUploader uploader;

    public PublishTask(DrawingHelper owner, CanvasView canvasView, ActionManager drawing,
                       DraftManager storage, IdCounter options, TaskHost metadata,
                       int requestCode, PublishManager progress, String title, String note, FileUploader uploader) {
        this.owner = owner;
        this.canvasView = canvasView;
        this.drawing = drawing;
        this.storage = storage;
        this.options = options;
        this.metadata = metadata;
        this.requestCode = requestCode;
        this.progress = progress;
        this.title = title;
        this.note = note;
        this.uploader = uploader;
    }

    @Override
    public void run() {
        // The full image uses WebP quality 85 and the thumbnail uses quality 80, so the thumbnail
        // is both smaller in size and more compressed.
        Bitmap fullBitmap = canvasView.renderPreviewBitmap(2000, 2000);
        DrawingHelper helper = owner;
        byte[] fullWebp = DrawingHelper.toWebpBytes(fullBitmap, 85);
        Bitmap thumbBitmap = canvasView.renderPreviewBitmap(400, 400);
        byte[] thumbWebp = DrawingHelper.toWebpBytes(thumbBitmap, 80);

        // Serialize the drawing into a temporary .wb file and read it back into memory
        byte[] wbData = null;
        // A serialization failure is only reported; publishing continues with wbData still null,
        // and that null is what ImageUploadCallback receives.
        try {
            List<TypedEvent> ops = Collections.unmodifiableList(drawing.actions);
            // The copy gives writeDraftFile its own list, which is unaffected by later changes to
            // drawing.actions.
            ArrayList<TypedEvent> opsCopy = new ArrayList<>(ops);
            File wbFile = File.createTempFile("publish_", ".wb");
            storage.writeDraftFile(wbFile, opsCopy, options);
            byte[] fileBytes;
            // try-with-resources closes the stream before the file is deleted below.
            try (FileInputStream in = new FileInputStream(wbFile)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The file is copied in 4096-byte chunks until read returns -1 at end of file.
                while (true) {
                    int read = in.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                fileBytes = out.toByteArray();
            }
            wbData = fileBytes;
            wbFile.delete();
        } catch (Exception e) {
            CommonUtils.reportSerializationError("wb_create", e);
        }

        if (metadata != null) {
            // Collect the brushes of strokes that are still present
            Set<String> usedBrushIds = new LinkedHashSet<>();
            ArrayList<TypedEvent> actions = drawing.actions;
            int count = actions.size();
            int index = 0;
            while (index < count) {
                TypedEvent event = actions.get(index);
                index++;
                if (event instanceof PathStartAction) {
                    PathStartAction stroke = (PathStartAction) event;
                    String brushId = stroke.ugcBrushId;
                    if (brushId == null) {
                        continue;
                    }
                    // A stroke counts only if it still has state and was not erased. Strokes
                    // without a custom brush id were already skipped.
                    StrokeState state = drawing.strokes.get(stroke.strokeId);
                    if (state != null && !state.erased) {
                        usedBrushIds.add(brushId);
                    }
                }
            }
            ArrayList<String> brushIds = new ArrayList<>(usedBrushIds);
            if (!brushIds.isEmpty()) {
                ArrayList<StringPair> brushInfoList = new ArrayList<>();
                BrushRepository brushRepo = BrushRepository.getInstance();
                int idCount = brushIds.size();
                int idIndex = 0;
                while (idIndex < idCount) {
                    String brushId = brushIds.get(idIndex);
                    idIndex++;
                    // Ids that the repository cannot resolve are dropped silently instead of
                    // failing the publish.
                    BrushInfo info = brushRepo.find(brushId);
                    if (info != null) {
                        String first = info.id;
                        String second = info.name;
                        StringPair pair = new StringPair(first, second);
                        brushInfoList.add(pair);
                    }
                }
                // metadata.third is left untouched when no brush resolved, so an earlier value is
                // not replaced with an empty list.
                if (!brushInfoList.isEmpty()) {
                    metadata.third = brushInfoList;
                }
            }
        }

        // push() creates a new child key, and getKey gives its name. A null key sends the publish
        // to the retry path instead of uploading.
        String drawingId = AppServices.drawingsRef().push().getKey();
        int reqCode = requestCode;
        PublishManager progressTracker = progress;
        String drawTitle = title;
        String drawNote = note;
        FileUploader imgUploader = uploader;

        // Retry kind 0 marks a failure to get the id. Kind 1 below marks a failure to write the
        // image file.
        if (drawingId == null) {
            DrawingHelper.retryPublish(helper, "Failed to generate drawing ID", reqCode, progressTracker,
                    new PublishRetry(owner, canvasView, drawing, storage, options, drawTitle, drawNote,
                            metadata, imgUploader, progressTracker, 0));
        } else {
            // Progress is reported before the temp file is written, so the message appears even if
            // writing fails.
            progressTracker.onProgress("Uploading image...");
            try {
                // The full WebP bytes are written to a temp file named with the prefix "full_" and
                // the suffix ".webp".
                File tempFile = DrawingHelper.writeTempFile("full_", fullWebp, ".webp");
                // The file is uploaded as drawingId + ".webp". ImageUploadCallback is the callback and
                // carries thumbWebp, wbData and metadata.
                imgUploader.upload(tempFile, drawingId + ".webp", "original",
                    new ImageUploadCallback(owner, tempFile, drawingId, progressTracker, thumbWebp,
                        imgUploader, drawTitle, drawNote, wbData, metadata, reqCode,
                        canvasView, drawing, storage, options));
            } catch (IOException e) {
                String errMsg = "Failed to create image file: " + e.getMessage();
                DrawingHelper.retryPublish(helper, errMsg, reqCode, progressTracker,
                        new PublishRetry(owner, canvasView, drawing, storage, options, drawTitle, drawNote,
                                metadata, imgUploader, progressTracker, 1));
            }
        }
    }
}
