/*
 * A single-method callback; a scale above 1 means zoomed in past fit.
 */
package unnamed;

/** Told the canvas zoom after a pinch, 1 being fit to screen. */
public interface OnZoomListener {
    void onZoomChanged(float scale);
}
