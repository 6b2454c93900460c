// Stand-in for a renamed internal of Firebase Remote Config (not served): the config instance.
// There is no server: a fetch answers the values set with setRemoteValue (a test stands for the
// server), activation makes them active, and reads fall back to the defaults, then to "".
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;


public final class RemoteConfig2 {

    /** Holds the container of defaults. */
    public static final class ConfigCache {
        private RemoteConfig current;

        public synchronized Task<RemoteConfig> put(RemoteConfig config) {
            current = config;
            return Tasks.forResult(config);
        }

        public synchronized RemoteConfig get() {
            return current;
        }
    }

    private static RemoteConfig2 instance;

    public final Executor executor = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCache defaultsCache = new ConfigCache();
    public volatile long fetchIntervalSeconds;
    private final Map<String, String> served = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized RemoteConfig2 getInstance() {
        if (instance == null) {
            instance = new RemoteConfig2();
        }
        return instance;
    }

    public static RemoteConfig2 instance() {
        return getInstance();
    }

    public synchronized void setRemoteValue(String key, String value) {
        served.put(key, value);
    }

    /** The task's result tells whether activation changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !served.equals(active);
        active.clear();
        active.putAll(served);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetch() {
        return fetchAndActivate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value != null) {
            return value;
        }
        RemoteConfig defaults = defaultsCache.get();
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key, "");
        }
        return "";
    }
}
