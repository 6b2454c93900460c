/*
 * Takes the picked colour as a packed ARGB int.
 */
package unnamed;

/** Receives the colour that the colour wheel is dragged to. */
public interface ColorChangedListener {
    void onColorChanged(int color);
}
