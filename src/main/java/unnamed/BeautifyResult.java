/*
 * Immutable image object to add: id, image key, optional bitmap, placement and layer, with its
 * size copied out of the transform.
 */
package unnamed;

import android.graphics.Bitmap;

/** An image object to add to the canvas, with its image when one came with it. */
public final class BeautifyResult {
	public final long timestamp;
	public final String objectId;
	public final String imageKey;
	public final Bitmap bitmap;
	public final Transform transform;
	public final String objectType;
	public final String layerId;
	public final float width;
	public final float height;

	public BeautifyResult(long timestamp, String objectId, String imageKey, Bitmap bitmap, Transform transform, String objectType, String layerId) {
		this.timestamp = timestamp;
		this.objectId = objectId;
		this.imageKey = imageKey;
		this.bitmap = bitmap;
		this.transform = transform;
		this.objectType = objectType;
		this.layerId = layerId;
		// Copied once, so a later change to transform does not change these; a null transform
		// throws here.
		this.width = transform.width;
		this.height = transform.height;
	}
}
