/*
 * Lifecycle observer that ties a restore callback to a key in the host's maps. On ON_START it
 * stores a SavedStateEntry under the key in the host's e map. It then hands the callback any
 * pending value stored under the key in the host's f map, and then any parcelable stored under the
 * key in the host's g bundle after passing it through the factory. ON_STOP removes the entry from
 * e, and ON_DESTROY calls the host's f with the key.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class SavedStateObserver implements j52 {

    public final e90 host;
    public final String key;
    public final RestoreCallback callback;
    public final CommonUtils factory;

    public SavedStateObserver(e90 host, String key, RestoreCallback callback, CommonUtils factory){
        this.host = host;
        this.key = key;
        this.callback = callback;
        this.factory = factory;
    }


    @Override
    public final void e(o52 lifecycleOwner, a52 event) {
        boolean startCheck = a52.ON_START.equals(event);
        String activityName = key;
        e90 resultRegistry = host;
        if(startCheck){
            HashMap registerPrivacyInfoMap = resultRegistry.e;
            Bundle savedResults = resultRegistry.g;

            HashMap storedStates = resultRegistry.f;
            Bundle bundle2 = savedResults;
            RestoreCallback restoreCallback = this.callback;
            CommonUtils ownerCallCount = this.factory;

            registerPrivacyInfoMap.put(activityName, new SavedStateEntry(restoreCallback,ownerCallCount));
            // The pending value is removed before the callback runs, so it is delivered once.
            if (storedStates.containsKey(activityName)) {
                // A pending value for this key is delivered right away
                Object pv = storedStates.get(activityName);
                storedStates.remove(activityName);
                restoreCallback.onRestored(pv);
            }
            // The bundle entry is likewise removed, and the callback receives factory.handleIntent
            // applied to the stored request code and data; a pending value and a bundle entry can
            // both be delivered in one start.
            SavedStateBundle dataBytes = (SavedStateBundle) bundle2.getParcelable(activityName);
            if (dataBytes != null) {
                bundle2.remove(activityName);
                restoreCallback.onRestored(ownerCallCount.handleIntent(dataBytes.requestCode,dataBytes.data));
            }
        } else if(a52.ON_STOP.equals(event)){
            resultRegistry.e.remove(activityName);

        } else if(a52.ON_DESTROY.equals(event)){
            resultRegistry.f(activityName);
        }
    }
}
