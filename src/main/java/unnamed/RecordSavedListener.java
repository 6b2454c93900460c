/*
 * Success callback that reports drawingId through PublishManager.onSuccess, which posts it to the
 * handler thread.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** The drawing record is stored: the publish has succeeded under drawingId. */
public final class RecordSavedListener implements OnSuccessListener<Void> {
	public final TaskHost params;
	public final String drawingId;
	public final PublishManager callbacks;

	public RecordSavedListener(TaskHost params, String drawingId, PublishManager callbacks) {
		this.params = params;
		this.drawingId = drawingId;
		this.callbacks = callbacks;
	}

	@Override
	public void onSuccess(Void result) {
		callbacks.onSuccess(drawingId);
	}
}
