/*
 * A single-method callback, so a lambda can take the picked colour.
 */
package unnamed;

/** Receives the colour picked for the brush or, by kind, for the background. */
public interface BrushColorListener {
    void onColorOrBrushPicked(int color);
}
