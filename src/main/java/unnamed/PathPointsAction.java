/*
 * Event record tagged "StrokeMove" that carries the new samples of the stroke named by strokeId.
 * The list is stored as it was passed in.
 */
package unnamed;

import java.util.List;

/** Points added to a stroke by one move. */
public final class PathPointsAction extends TypedEvent {
    public final String strokeId;
    public final List<PointSample> points;

    public PathPointsAction(long timestamp, String strokeId, List<PointSample> points) {
        super("StrokeMove", timestamp);
        this.strokeId = strokeId;
        this.points = points;
    }
}
