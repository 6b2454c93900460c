/*
 * Provider that builds a new AppDependencies on every get(). It passes the stored context, two
 * ComponentHolder fields cast to Config and Clock, the application from the first provider and the
 * analytics object from the second.
 */
package unnamed;

import android.app.Application;

public final class ServiceFactory implements ProviderAlias {
    public final ComponentHolder dependencies;
    public final ScopeMarker context;
    public final Provider2 applicationProvider;
    public final Provider2 settingsProvider;

    public ServiceFactory(ComponentHolder dependencies, ScopeMarker context, Provider2 provider, Provider2 provider2) {
        this.dependencies = dependencies;
        this.context = context;
        this.applicationProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object get() {
        return new AppDependencies(this.context, (Config) this.dependencies.serialFormat, (Application) this.applicationProvider.get(), (Clock) this.dependencies.signatureAlgorithmProvider, (Analytics2) this.settingsProvider.get());
    }
}
