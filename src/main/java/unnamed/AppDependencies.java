/*
 * Bundles a provider, a configuration, the Android Application and an analytics object into one
 * holder whose public final fields the constructor sets once.
 */
package unnamed;

import android.app.Application;

public final class AppDependencies {
    public final Provider3 provider;
    public final Config config;
    public final Application application;
    public final Analytics2 analytics;

    public AppDependencies(Provider3 provider, Config config, Application application, Clock clock, Analytics2 analytics) {
        this.provider = provider;
        this.config = config;
        this.application = application;
        this.analytics = analytics;
    }
}
