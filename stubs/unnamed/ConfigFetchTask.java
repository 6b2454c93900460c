// Stand-in for a renamed internal of Firebase Remote Config: applies the settings on the config's
// executor (kind 2).
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig2 config;
    public final Counter settings;

    public ConfigFetchTask(int kind, RemoteConfig2 config, Counter settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 2) {
            config.fetchIntervalSeconds = settings.fetchIntervalSeconds;
        }
        return null;
    }
}
