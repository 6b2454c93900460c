/*
 * ViewModel whose state LiveData carries StreakState values to the screen. streakRef and
 * streakListener are filled in elsewhere, and onCleared detaches that listener when the view model
 * is discarded.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The streak screen's state: the live streak read from user-streaks/<uid>, attached once.
 */
public final class StreakViewModel extends ViewModel {
    public final MutableLiveData<StreakState> state = new MutableLiveData<>();
    public DatabaseQuery streakRef;
    public DataListener streakListener;

    @Override
    protected void onCleared() {
        // Both must be set; if either is still null, the listener was never attached and there is
        // nothing to remove.
        if (streakRef != null && streakListener != null) {
            streakRef.removeEventListener(streakListener);
        }
    }
}
