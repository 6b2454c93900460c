// Stand-in for a renamed internal of Firebase Remote Config: one container of config values.
package unnamed;

import org.json.JSONObject;

public final class RemoteConfig {
    public final JSONObject configs;

    public RemoteConfig(JSONObject configs) {
        this.configs = configs;
    }

    public static RemoteConfigBuilder newBuilder() {
        return new RemoteConfigBuilder();
    }
}
