/*
 * Widens ViewModel.onCleared to public with an empty body. androidx calls it once, when the owner
 * is gone for good.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** The base of the app's view models: an androidx ViewModel whose onCleared subclasses can override. */
public abstract class ViewModelBase extends ViewModel {
    @Override
    public void onCleared() {
    }
}
