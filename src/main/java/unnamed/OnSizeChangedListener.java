/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed;

/** Receives the brush size that the size slider is dragged to. */
public interface OnSizeChangedListener {
    void onSizeChanged(float size);
}
