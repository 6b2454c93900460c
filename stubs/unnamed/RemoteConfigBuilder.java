// Stand-in for a renamed internal of Firebase Remote Config: builds a container from its defaults.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigBuilder {
    public JSONObject defaults = new JSONObject();

    public RemoteConfig build() throws JSONException {
        return new RemoteConfig(new JSONObject(defaults.toString()));
    }
}
