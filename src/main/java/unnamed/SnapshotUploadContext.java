/*
 * PublishCallback for the publish limit check that holds everything the upload needs until the
 * answer arrives. onAllowed passes all fields unchanged to a PublishTask run on a fresh thread,
 * which keeps the work off the caller's thread. Both refusal callbacks end in the same
 * PublishManager.onFailure, so at that point a limit and an error look alike.
 */
package unnamed;

import com.zenrovia.whiteboard.canvas.CanvasView;

/**
 * Waits for the publish limit check: when allowed, renders and uploads the canvas on a new thread
 * (PublishTask); a refusal or a failed check fails the publish with its message.
 */
public final class SnapshotUploadContext implements PublishCallback {
	public final DrawingHelper drawingHelper;
	public final PublishManager callbacks;
	public final CanvasView canvas;
	public final ActionManager actionManager;
	public final DraftManager draftManager;
	public final IdCounter draftState;
	public final TaskHost params;
	public final int retryCount;
	public final String title;
	public final String note;
	public final FileUploader uploader;

	public SnapshotUploadContext(DrawingHelper drawingHelper, PublishManager callbacks, CanvasView canvas,
			ActionManager actionManager, DraftManager draftManager, IdCounter draftState, TaskHost params,
			int retryCount, String title, String note, FileUploader uploader) {
		this.drawingHelper = drawingHelper;
		this.callbacks = callbacks;
		this.canvas = canvas;
		this.actionManager = actionManager;
		this.draftManager = draftManager;
		this.draftState = draftState;
		this.params = params;
		this.retryCount = retryCount;
		this.title = title;
		this.note = note;
		this.uploader = uploader;
	}

	@Override
	public void onAllowed() {
		// The argument order differs from this constructor: callbacks goes after retryCount. Every
		// call starts a new thread, so calling onAllowed twice runs two uploads.
		new Thread(new PublishTask(drawingHelper, canvas, actionManager, draftManager, draftState, params,
				retryCount, callbacks, title, note, uploader)).start();
	}

	@Override
	public void onLimitReached(String message) {
		callbacks.onFailure(message);
	}

	@Override
	public void onError(String message) {
		callbacks.onFailure(message);
	}
}
