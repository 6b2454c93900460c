package unnamed;

import androidx.fragment.app.Fragment;

/** Hands a picker sheet to the click listener of its grid items. */
public final class FragmentHolder {
	public final Fragment fragment;

	public FragmentHolder(Fragment fragment) {
		this.fragment = fragment;
	}
}
