/*
 * Predicate over history actions that takes the stroke id out of start, points and end actions and
 * checks it against a set.
 */
package unnamed;

import java.util.Set;
import java.util.function.Predicate;

/** Matches the stroke actions (start, points, end) of the given stroke ids, for discarding them. */
public final class BatchIdFilter implements Predicate<TypedEvent> {
	public final ActionManager history;
	public final Set<String> strokeIds;

	public BatchIdFilter(ActionManager history, Set<String> strokeIds) {
		this.history = history;
		this.strokeIds = strokeIds;
	}

	@Override
	public boolean test(TypedEvent action) {
		// Any other action is looked up as null.
		return strokeIds.contains(strokeIdOf(action));
	}

	/** The stroke id of a stroke action, or null for any other action. */
	public static String strokeIdOf(TypedEvent action) {
		// Shared with BatchNameFilter, so both filters agree on which actions carry a stroke id.
		if (action instanceof PathStartAction) return ((PathStartAction) action).strokeId;
		if (action instanceof PathPointsAction) return ((PathPointsAction) action).strokeId;
		if (action instanceof StrokeEndEvent) return ((StrokeEndEvent) action).strokeId;
		return null;
	}
}
