/*
 * History event that lists which strokes on one layer were erased.
 */
package unnamed;

import java.util.List;

/** Erases whole strokes by id. */
public final class EraseAction extends TypedEvent {
    public final String layerId;
    public final List<String> erasedStrokeIds;

    public EraseAction(long timestamp, String layerId, List<String> erasedStrokeIds) {
        // The type string passed to the base class identifies this event kind as StrokeErase.
        super("StrokeErase", timestamp);
        this.layerId = layerId;
        this.erasedStrokeIds = erasedStrokeIds;
    }
}
