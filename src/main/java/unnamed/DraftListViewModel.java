/*
 * Held in a ViewModel so the Parcelable outlives the fragment's view between grid rebuilds.
 */
package unnamed;

import android.os.Parcelable;

import androidx.lifecycle.ViewModel;

/** Keeps the Arts tab's grid scroll position across view re-creation. */
public final class DraftListViewModel extends ViewModel {
    public Parcelable scrollState;
}
