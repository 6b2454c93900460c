/*
 * Fixed list of nine pattern kinds; reordering the constants changes their ordinal values.
 */
package unnamed;

/** Patterns of the infinite geometry screen, in the order of their chips. */
public enum PatternType {
    CIRCLE_RIPPLE, TUNNEL, SPIRAL, LISSAJOUS, ROSE, WAVE_GRID, TREE, SNOWFLAKE, SIERPINSKI
}
