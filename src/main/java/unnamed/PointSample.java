/*
 * Immutable touch sample. Callers without pressure data use the two-argument form and get a
 * pressure of 1.
 */
package unnamed;

/** One touch sample of a stroke in canvas (world) units, with its pressure. */
public final class PointSample {
    public final float x;
    public final float y;
    public final float pressure;

    public PointSample(float x, float y, float pressure) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
    }

    /** A sample at full pressure. */
    public PointSample(float x, float y) {
        this(x, y, 1f);
    }
}
