/*
 * Captures every argument of a publish so the whole upload can run again later. start forwards
 * them unchanged to DrawingHelper.uploadCanvasSnapshot, together with the retry number it is
 * given. kind is kept with the rest but does not change what start does.
 */
package unnamed;

import com.zenrovia.whiteboard.canvas.CanvasView;

/**
 * Starts the whole publish again from the canvas, as retry number n (DrawingHelper.retryPublish
 * runs it after a delay). kind only tells which step failed.
 */
public final class PublishRetry implements PlaybackStarter {
	public final DrawingHelper drawingHelper;
	public final CanvasView canvas;
	public final ActionManager actionManager;
	public final DraftManager draftManager;
	public final IdCounter draftState;
	public final String title;
	public final String note;
	public final TaskHost params;
	public final FileUploader uploader;
	public final PublishManager callbacks;
	public final int kind;

	public PublishRetry(DrawingHelper drawingHelper, CanvasView canvas, ActionManager actionManager,
			DraftManager draftManager, IdCounter draftState, String title, String note, TaskHost params,
			FileUploader uploader, PublishManager callbacks, int kind) {
		this.drawingHelper = drawingHelper;
		this.canvas = canvas;
		this.actionManager = actionManager;
		this.draftManager = draftManager;
		this.draftState = draftState;
		this.title = title;
		this.note = note;
		this.params = params;
		this.uploader = uploader;
		this.callbacks = callbacks;
		this.kind = kind;
	}

	@Override
	public void start(int retryCount) {
		// Passing retryCount lets the helper see which attempt this is.
		drawingHelper.uploadCanvasSnapshot(canvas, actionManager, draftManager, draftState, title, note, params,
				uploader, callbacks, retryCount);
	}
}
