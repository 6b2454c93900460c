/*
 * Single-method callback, so a lambda can serve as the completion hook of a drawing load.
 */
package unnamed;

/** Told once a feed drawing has loaded, with null when it could not be. */
public interface DrawingLoadCallback {
	void onLoaded(ParsedDrawing drawing);
}
