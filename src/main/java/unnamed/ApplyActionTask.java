/*
 * Replays one remote change on the canvas. Kind 0 holds a whole stroke split into start, middle
 * points and end; kind 1 holds an image object with its placement. Each constructor fixes kind and
 * fills only its own group of fields, leaving the other group null or zero, and run() picks its
 * branch from kind. A kind 1 task run while the manager has no canvas is dropped, and nothing is
 * kept for later.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** A remote stroke, or a remote object with its image, applied on the main thread. */
public final class ApplyActionTask implements Runnable {
	public final CollabManager manager;
	public final int kind;
	// Stroke (kind 0)
	public PathStartAction startAction;
	public ArrayList middlePoints;
	public long baseTime;
	public String strokeId;
	public StrokeEndEvent endAction;
	public String senderUserId;
	public PointSample lastSample;
	// Object (kind 1)
	public long timestamp;
	public String objectId;
	public String resourceRef;
	public Bitmap bitmap;
	public Transform transform;
	public String objectType;
	public String layerId;

	public ApplyActionTask(CollabManager manager, PathStartAction startAction, ArrayList middlePoints, long baseTime, String strokeId, StrokeEndEvent endAction, String senderUserId, PointSample lastSample) {
		this.manager = manager;
		this.kind = 0;
		this.startAction = startAction;
		this.middlePoints = middlePoints;
		this.baseTime = baseTime;
		this.strokeId = strokeId;
		this.endAction = endAction;
		this.senderUserId = senderUserId;
		this.lastSample = lastSample;
	}

	public ApplyActionTask(CollabManager manager, long timestamp, String objectId, String resourceRef, Bitmap bitmap, Transform transform, String objectType, String layerId) {
		this.manager = manager;
		this.kind = 1;
		this.timestamp = timestamp;
		this.objectId = objectId;
		this.resourceRef = resourceRef;
		this.bitmap = bitmap;
		this.transform = transform;
		this.objectType = objectType;
		this.layerId = layerId;
	}

	@Override
	public final void run() {
		if (kind == 0) {
			// The start, the middle points one unit later and the end make up the whole stroke.
			manager.applyRemote(startAction);
			// An empty middle list sends no points action, so the stroke becomes start then end.
			if (!middlePoints.isEmpty()) {
				// E.g. baseTime 1000 stamps the points action 1001.
				manager.applyRemote(new PathPointsAction(baseTime + 1, strokeId, middlePoints));
			}
			manager.applyRemote(endAction);
			return;
		}
		// The view model hands the object and its image to the editor, which owns the images.
		if (manager.canvas != null) {
			((CollabViewModel) manager.canvas.viewModel).messageFlow.setValue(
					new BeautifyResult(timestamp, objectId, resourceRef, bitmap, transform, objectType, layerId));
		}
	}
}
