/*
 * Forwards session events to a CollabViewModel that is kept as Object and cast on each call.
 * setScale(1) selects the first CollabState; a step of 0, or one past the last state, throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * The collab session's link to its view model: CollabManager posts its state, cursors and
 * messages here on the main thread. target and viewModel are the same CollabViewModel.
 */
public final class BrushHolder {
	public final Object target;
	public final Object viewModel;

	public BrushHolder(CollabViewModel viewModel) {
		this.target = viewModel;
		this.viewModel = viewModel;
	}

	/** The session's step number, one above the CollabState ordinal. */
	public void setScale(int scale) {
		((CollabViewModel) viewModel).onStateChanged(CollabState.values()[scale - 1]);
	}

	/** Moves another collaborator's cursor to (x, y) in canvas units. */
	public void setPreviewScale(String userId, float x, float y) {
		CollabViewModel vm = (CollabViewModel) viewModel;
		// Cursor moves are dropped while the view model has no context.
		if (vm.context != null) {
			vm.context.onCursorMoved(userId, x, y);
		}
	}
}
