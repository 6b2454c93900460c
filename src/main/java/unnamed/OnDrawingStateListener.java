/*
 * A single-method callback whose call carries no argument telling a start from an end.
 */
package unnamed;

/** Told when a stroke begins or ends on the canvas. */
public interface OnDrawingStateListener {
    void onDrawingStateChanged();
}
