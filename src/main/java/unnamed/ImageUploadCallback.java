/*
 * Handles the result of uploading a full image. On failure it deletes the local file, reports a
 * network failure and passes the session a PublishRetry. On success it deletes the file, builds
 * the download address from the image id and starts the thumbnail upload. The canvas, action,
 * draft and id fields are only passed on to build that retry. The thumbnail result is handled by a
 * TaskHost of kind 21 that gets this callback, the temporary thumbnail file and the download
 * address.
 */
package unnamed;

import com.zenrovia.whiteboard.canvas.CanvasView;

import java.io.File;
import java.io.IOException;

public final class ImageUploadCallback implements ConnectionManager {
   public final DrawingHelper session;
   public final File imageFile;
   public final String imageId;
   public final PublishManager progressReporter;
   public final byte[] thumbnailData;
   public final FileUploader uploadClient;
   public final String uploadPath;
   public final String uploadKey;
   public final byte[] imageBytes;
   public final TaskHost callbackFactory;
   public final int requestCode;
   public final CanvasView canvasView;
   public final ActionManager actionManager;
   public final DraftManager draftManager;
   public final IdCounter idCounter;

   public ImageUploadCallback(
      DrawingHelper receiver,
      File imageFile,
      String imageId,
      PublishManager progressReporter,
      byte[] thumbnailData,
      FileUploader uploadClient,
      String uploadPath,
      String uploadKey,
      byte[] imageBytes,
      TaskHost callbackFactory,
      int requestCode,
      CanvasView canvasView,
      ActionManager actionManager,
      DraftManager draftManager,
      IdCounter idCounter
   ) {
      this.session = receiver;
      this.imageFile = imageFile;
      this.imageId = imageId;
      this.progressReporter = progressReporter;
      this.thumbnailData = thumbnailData;
      this.uploadClient = uploadClient;
      this.uploadPath = uploadPath;
      this.uploadKey = uploadKey;
      this.imageBytes = imageBytes;
      this.callbackFactory = callbackFactory;
      this.requestCode = requestCode;
      this.canvasView = canvasView;
      this.actionManager = actionManager;
      this.draftManager = draftManager;
      this.idCounter = idCounter;
   }

   @Override
   public final void onFailure(String message) {
      // The temporary image file is deleted first on both paths, whatever the outcome.
      this.imageFile.delete();
      CommonUtils.reportNetworkFailure(0, "r2_upload");
      DrawingHelper helper = this.session;
      String errorMessage = StringUtils.concat("Image upload failed: ", message);
      // The last argument is 1 here and 0 on the thumbnail-file error path; the rest of the retry
      // state is the same.
      PublishRetry retry = new PublishRetry(
         this.session, this.canvasView, this.actionManager, this.draftManager, this.idCounter, this.uploadPath, this.uploadKey, this.callbackFactory, this.uploadClient, this.progressReporter, 1
      );
      DrawingHelper.retryPublish(helper, errorMessage, this.requestCode, this.progressReporter, retry);
  }

   @Override
   public final void onSuccess() {
      this.imageFile.delete();
      // The base address comes from the whiteboard.r2.url system property, with a built-in
      // default, followed by a fixed download path.
      StringBuilder builder = new StringBuilder(System.getProperty("whiteboard.r2.url", "https://uploads.example") + "/download/original/");
      String imageId = this.imageId;
      // For an imageId of abc, the result is the base address plus /download/original/abc.webp.
      String downloadUrl = builder.append(imageId).append(".webp").toString();
      this.progressReporter.onProgress("Uploading thumbnail...");

      try {
         // The thumbnail bytes are written to a temporary file because the uploader takes a File.
         File thumbFile = DrawingHelper.writeTempFile("thumb_", this.thumbnailData, ".webp");
         // The thumbnail is uploaded under the same id with a .webp suffix and the label
         // thumbnail.
         this.uploadClient.upload(thumbFile, imageId.concat(".webp"), "thumbnail", new TaskHost(this, thumbFile, downloadUrl, 21));
      } catch (IOException e) {
         // If the thumbnail file cannot be created, nothing is uploaded and the session gets a
         // retry with the exception's message.
         DrawingHelper helper = this.session;
         String errorMessage = "Failed to create thumbnail file: " + e.getMessage();
         PublishRetry retry = new PublishRetry(
            this.session, this.canvasView, this.actionManager, this.draftManager, this.idCounter, this.uploadPath, this.uploadKey, this.callbackFactory, this.uploadClient, this.progressReporter, 0
         );
         DrawingHelper.retryPublish(helper, errorMessage, this.requestCode, this.progressReporter, retry);
      }

   }
}
