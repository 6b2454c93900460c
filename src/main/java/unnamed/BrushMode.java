/*
 * Appending keeps existing saved modes valid; inserting or reordering values shifts them.
 */
package unnamed;

/** How a stroke is rendered; the order follows the saved drawing mode. */
public enum BrushMode {
    NORMAL,
    GLOW,
    WATERCOLOR,
    CHARCOAL,
    SPLATTER,
    PIXELATE,
    FILL,
    SMUDGE,
    UGC
}
