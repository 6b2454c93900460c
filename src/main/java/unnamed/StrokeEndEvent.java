/*
 * Log event tagged "StrokeEnd" through TypedEvent, carrying the stroke's id and its final point
 * sample.
 */
package unnamed;

/** Ends a stroke at its last point. */
public final class StrokeEndEvent extends TypedEvent {
    public final String strokeId;
    public final PointSample point;

    public StrokeEndEvent(long timestamp, String strokeId, PointSample point) {
        super("StrokeEnd", timestamp);
        this.strokeId = strokeId;
        this.point = point;
    }
}
