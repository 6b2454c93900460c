/*
 * A publish callback that holds everything one publish attempt needs. When the limit check allows
 * the publish, the full image bytes go to a temp file and then to uploader. ImageUploadTask
 * receives the same data, so later steps and retries can reuse it. retryCount travels along, so a
 * later failure continues the count instead of starting it again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Waits for the publish limit check of an already rendered drawing (DrawingHelper.uploadDrawingAssets):
 * when allowed, uploads the image as drawingId.webp with ImageUploadTask as its callback, which goes
 * on with the thumbnail, the .wb file and the record; a refusal or a failed check fails the publish.
 */
public final class UploadContext implements PublishCallback {
	public final DrawingHelper drawingHelper;
	public final PublishManager callbacks;
	public final int retryCount;
	public final byte[] canvasSnapshot;
	public final byte[] webpAnimation;
	public final byte[] replayData;
	public final String drawingId;
	public final String name;
	public final String description;
	public final FileUploader uploader;

	public UploadContext(DrawingHelper drawingHelper, PublishManager callbacks, int retryCount, byte[] canvasSnapshot,
			byte[] webpAnimation, byte[] replayData, String drawingId, String name, String description,
			FileUploader uploader) {
		this.drawingHelper = drawingHelper;
		this.callbacks = callbacks;
		this.retryCount = retryCount;
		this.canvasSnapshot = canvasSnapshot;
		this.webpAnimation = webpAnimation;
		this.replayData = replayData;
		this.drawingId = drawingId;
		this.name = name;
		this.description = description;
		this.uploader = uploader;
	}

	@Override
	public void onAllowed() {
		// Progress is reported first, so the user sees it even when the file write below fails.
		callbacks.onProgress("Uploading image...");
		try {
			// The snapshot bytes are written to a temp file named with the prefix full_ and the
			// suffix .webp. The file is uploaded under the drawing id with a .webp extension.
			File file = DrawingHelper.writeTempFile("full_", canvasSnapshot, ".webp");
			// The thumbnail (webpAnimation) and the replay data travel on with the upload's callback.
			uploader.upload(file, drawingId + ".webp", "original", new ImageUploadTask(this, file, drawingId, callbacks,
					webpAnimation, uploader, name, description, replayData, retryCount, canvasSnapshot, drawingId));
		} catch (IOException e) {
			// A failed file write is passed to retryPublish with its message and the current
			// count. The lambda restarts uploadDrawingAssets from the same bytes, using whatever
			// count n retryPublish gives it.
			DrawingHelper.retryPublish(drawingHelper, "Failed to create image file: " + e.getMessage(), retryCount,
					callbacks, n -> drawingHelper.uploadDrawingAssets(canvasSnapshot, webpAnimation, replayData,
							drawingId, name, description, uploader, callbacks, n));
		}
	}

	@Override
	public void onLimitReached(String message) {
		// A refusal from the limit check ends the publish at once, with no retry, and onError does
		// the same.
		callbacks.onFailure(message);
	}

	@Override
	public void onError(String message) {
		callbacks.onFailure(message);
	}
}
