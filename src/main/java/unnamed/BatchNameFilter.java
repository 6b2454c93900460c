/*
 * Predicate that matches layer actions by layer id and stroke actions by stroke id, for removing
 * one beautify batch.
 */
package unnamed;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Matches what a beautify batch added under its layer name: the layer itself, its visibility
 * changes and the actions of the strokes drawn on it.
 */
public final class BatchNameFilter implements Predicate<TypedEvent> {
	public final ActionManager history;
	public final String layerName;
	public final Set<String> strokeIds;

	public BatchNameFilter(ActionManager history, String layerName, Set<String> strokeIds) {
		this.history = history;
		this.layerName = layerName;
		this.strokeIds = strokeIds;
	}

	@Override
	public boolean test(TypedEvent action) {
		// layerName is compared with the action's layerId, so the batch's layer must use its name
		// as its id.
		if (action instanceof LayerAddAction2) return layerName.equals(((LayerAddAction2) action).layerId);
		if (action instanceof LayerVisibilityAction2) return layerName.equals(((LayerVisibilityAction2) action).layerId);
		// Other actions fall back to the stroke id check.
		return strokeIds.contains(BatchIdFilter.strokeIdOf(action));
	}
}
