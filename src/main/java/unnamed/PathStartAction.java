/*
 * Event record tagged "StrokeStart" that opens a stroke. It names the stroke and its layer and
 * carries the brush settings and the first sample. Move events refer back to it by the same
 * strokeId.
 */
package unnamed;

/** Starts a stroke at its first point with the brush it is drawn with. */
public final class PathStartAction extends TypedEvent {
    public final String strokeId;
    public final String layerId;
    public final BrushSettings brush;
    public final PointSample point;
    /** Shared by a stroke and its symmetry copies, which undo as one gesture; null otherwise. */
    public final String groupId;
    public final String ugcBrushId;
    public final Integer ugcBrushVersion;

    public PathStartAction(long timestamp, String strokeId, String layerId, BrushSettings brush, PointSample point, String groupId) {
        // The short form leaves both ugcBrush fields null.
        this(timestamp, strokeId, layerId, brush, point, groupId, null, null);
    }

    public PathStartAction(long timestamp, String strokeId, String layerId, BrushSettings brush, PointSample point, String groupId, String ugcBrushId, Integer ugcBrushVersion) {
        super("StrokeStart", timestamp);
        this.strokeId = strokeId;
        this.layerId = layerId;
        this.brush = brush;
        this.point = point;
        this.groupId = groupId;
        this.ugcBrushId = ugcBrushId;
        this.ugcBrushVersion = ugcBrushVersion;
    }
}
