// Stand-in for a renamed internal of Firebase Remote Config (not served): the config instance
// under the name the app's start and home screen use (fetch is fetchAndActivate).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfig2 extends FirebaseRemoteConfig {
    private static RemoteConfig2 instance;

    public static synchronized RemoteConfig2 getInstance() {
        if (instance == null) {
            instance = new RemoteConfig2();
        }
        return instance;
    }

    public static RemoteConfig2 instance() {
        return getInstance();
    }

    /**
     * Unlike FirebaseRemoteConfig.fetch, which only fetches, this also activates the values.
     */
    public Task<Boolean> fetch() {
        return fetchAndActivate();
    }
}
