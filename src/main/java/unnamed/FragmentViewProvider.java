/*
 * Gives Analytics a view lookup backed by a BaseSheetActivity's rootView. hasView reports whether
 * that root exists, and findView searches under it, reporting an illegal state that names the
 * fragment when the root is null.
 */
package unnamed;

import android.view.View;

public final class FragmentViewProvider extends Analytics {
    public final BaseSheetActivity fragment;

    public FragmentViewProvider(BaseSheetActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int resId) {
        View view = fragment.rootView;
        if (view != null) {
            return view.findViewById(resId);
        }
        ThrowHelper.throwIllegalState(AnalyticsLogger.format("Fragment ", fragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return fragment.rootView != null;
    }
}
