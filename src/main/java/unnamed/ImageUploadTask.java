/*
 * Handles the result of one image file upload. Both outcomes delete the temporary file first. On
 * failure it reports a network failure tagged "r2_upload" and passes DrawingHelper.retryPublish a
 * message, the size limit, the callback and an UploadStepTask carrying every payload. On success
 * it reports thumbnail progress, writes imageBytes to a new temporary .webp file and uploads it as
 * a "thumbnail", with a TaskHost built from this task, that file and the derived URL as the
 * completion handler. If writing that file fails, it goes through the same retry path.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class ImageUploadTask implements ConnectionManager {

    public final File file;
    public final FileUploader uploader;
    public final String token;

    public final PublishManager callback;

    public final UploadContext context;
    public final byte[] originalBytes;
    public final String originalName;
    public final String fileName;
    public final byte[] imageBytes;
    public final String url;
    public final byte[] thumbBytes;
    public final int maxSize;

    public ImageUploadTask(UploadContext context, File file, String fileName,
                           PublishManager callback, byte[] imageBytes,
                           FileUploader uploader, String url, String token,
                           byte[] thumbBytes, int maxSize,
                           byte[] originalBytes, String originalName) {
        this.context = context;
        this.file = file;
        this.fileName = fileName;
        this.callback = callback;
        this.imageBytes = imageBytes;
        this.uploader = uploader;
        this.url = url;
        this.token = token;
        this.thumbBytes = thumbBytes;
        this.maxSize = maxSize;
        this.originalBytes = originalBytes;
        this.originalName = originalName;
    }

    @Override
    public final void onFailure(String error) {
        file.delete();
        CommonUtils.reportNetworkFailure(0, "r2_upload");
        DrawingHelper helper = context.drawingHelper;

        String message = StringUtils.concat("Image upload failed: ", error);

        int maxSize = this.maxSize;

        PublishManager callback = this.callback;

        // The final argument is 0 here and 1 after a thumbnail-file error; otherwise both steps
        // receive the same payloads, uploader and callback.
        UploadStepTask step = new UploadStepTask(this, originalBytes, imageBytes, thumbBytes, url, token, originalName, uploader, callback,0);

        DrawingHelper.retryPublish(helper, message, maxSize, callback, step);
    }

    @Override
    public final void onSuccess() {
        file.delete();
        String fileName= this.fileName;
        StringBuilder sb = new StringBuilder();

        // The base URL comes from the "whiteboard.r2.url" system property, with a built-in
        // default. A file name "abc" yields base + "/download/original/abc.webp".
        sb.append(System.getProperty("whiteboard.r2.url", "https://whiteboard-worker.example") + "/download/original/");
        String thumbUrl = StringUtils.concat(sb.toString(), fileName, ".webp");

        this.callback.onProgress("Uploading thumbnail\u2026");

        try {
            // The temp file holds imageBytes; thumbBytes (the replay data) travel on via TaskHost 22 and a retry step.
            File thumbFile = DrawingHelper.writeTempFile("thumb_", imageBytes, ".webp");

            // Upload the thumbnail
            String thumbName= fileName.concat(".webp");
            String type = "thumbnail";

            TaskHost host = new TaskHost(this,thumbFile,thumbUrl,22);

            uploader.upload(thumbFile, thumbName, type, host);

        } catch (IOException ex) {
            DrawingHelper helper = context.drawingHelper;

            String message = "Failed to create thumbnail file: " + ex.getMessage();

            int maxSize = this.maxSize;

            PublishManager callback = this.callback;

            UploadStepTask step = new UploadStepTask(this,originalBytes,imageBytes,thumbBytes,url,token,originalName,uploader,callback,1);

            DrawingHelper.retryPublish(helper, message, maxSize, callback, step);
        }
    }
}
