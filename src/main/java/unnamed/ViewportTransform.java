/*
 * The defaults leave points unchanged. With scale 2 and offsetX 10, world x 5 lands at 20.
 */
package unnamed;

/** The reel camera: world point p lands at p * scale + offset in the frame. */
public final class ViewportTransform {
	public float scale = 1f;
	public float offsetX;
	public float offsetY;
}
