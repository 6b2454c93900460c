/*
 * A plain enum of three constants, with no fields or behaviour of its own.
 */
package unnamed;

/** Direction in which the infinite geometry rings move. */
public enum ZoomMode {
    INSIDE_OUT, OUTSIDE_IN, OSCILLATE
}
