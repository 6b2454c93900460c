package unnamed;

/** How the infinite pattern moves: growing from the centre, shrinking into it, or both in turn. */
public enum ZoomMode {
    INSIDE_OUT,
    OUTSIDE_IN,
    OSCILLATE
}
