/*
 * FillTask calls markDirty on the canvas's strokeListener after adding a fill.
 */
package unnamed;

/** Told when the drawing changed, so the draft is saved. */
public interface FillListener2 {
    void markDirty();
}
