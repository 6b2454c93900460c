/*
 * Narrows the fragment's view callbacks to versions without the saved-state Bundle. The final
 * overrides forward to the two-argument and one-argument hooks, so subclasses implement only
 * those.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose subclasses build their view from the inflater and container alone and set
 * it up once it is created; the saved state is not used.
 */
public abstract class BottomSheetBase extends BottomSheetDialogFragment {

	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Empty by default; override it to wire listeners once the view exists.
	 */
	public void onViewCreated(View view) {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Final, so a subclass cannot bring back the Bundle version; savedInstanceState is dropped
		// here.
		return onCreateView(inflater, container);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewCreated(view);
	}
}
