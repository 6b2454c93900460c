// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served). There is no server: a fetch answers the values set with setRemoteValue (a test stands for
// the server), activation makes them active, and reads fall back to the defaults, then to "".
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import unnamed.Config;
import unnamed.RemoteConfig;
import unnamed.RemoteConfig2;

public class FirebaseRemoteConfig {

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

    public final Executor executor = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCache defaultsCache = new ConfigCache();
    public volatile long fetchIntervalSeconds;
    private final Map<String, String> served = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return RemoteConfig2.getInstance();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        fetchIntervalSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        JSONObject defaults = new JSONObject();
        try (XmlResourceParser parser = Config.getInstance().context.getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            // A parse error fails the task and leaves the earlier defaults in place, whereas the
            // library logs the error and keeps the entries it had read.
            return Tasks.forException(e);
        }
        defaultsCache.put(new RemoteConfig(defaults));
        return Tasks.forResult(null);
    }

    public synchronized void setRemoteValue(String key, String value) {
        served.put(key, value);
    }

    /** The task's result tells whether activation changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // No request is made and fetchIntervalSeconds is not consulted: the values given to
        // setRemoteValue become active at once, whereas the library fetches from the server,
        // throttled by the minimum interval. For example, served {a=1} with active {} gives true,
        // and a second call then gives false.
        boolean changed = !served.equals(active);
        active.clear();
        active.putAll(served);
        return Tasks.forResult(changed);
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
