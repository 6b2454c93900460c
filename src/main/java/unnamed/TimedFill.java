/*
 * An immutable record that pairs a fill time with a colour int, both fixed at construction.
 */
package unnamed;

/** A bucket fill of a colour at a time of the drawing. */
public final class TimedFill {
    public final long time;
    public final int color;

    public TimedFill(long time, int color) {
        this.time = time;
        this.color = color;
    }
}
