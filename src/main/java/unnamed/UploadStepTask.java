/*
 * Holds the rendered bytes and publish parameters that were captured at the failing step. A
 * delayed retry can then restart the whole upload from them instead of resuming at that step.
 */
package unnamed;

/**
 * Starts the upload of an already rendered drawing again, as retry number n (DrawingHelper.retryPublish
 * runs it after a delay). kind only tells which step failed.
 */
public final class UploadStepTask implements PlaybackStarter {
	public final ImageUploadTask task;
	public final byte[] imageBytes;
	public final byte[] thumbBytes;
	public final byte[] replayData;
	public final String name;
	public final String description;
	public final String drawingId;
	public final FileUploader uploader;
	public final PublishManager callbacks;
	public final int kind;

	public UploadStepTask(ImageUploadTask task, byte[] imageBytes, byte[] thumbBytes, byte[] replayData, String name,
			String description, String drawingId, FileUploader uploader, PublishManager callbacks, int kind) {
		this.task = task;
		this.imageBytes = imageBytes;
		this.thumbBytes = thumbBytes;
		this.replayData = replayData;
		this.name = name;
		this.description = description;
		this.drawingId = drawingId;
		this.uploader = uploader;
		this.callbacks = callbacks;
		this.kind = kind;
	}

	@Override
	public void start(int retryCount) {
		// The helper is reached through the task's context. retryCount is the count retryPublish
		// passes in, so the restarted upload carries the count forward. kind is not used here.
		task.context.drawingHelper.uploadDrawingAssets(imageBytes, thumbBytes, replayData, drawingId, name, description,
				uploader, callbacks, retryCount);
	}
}
