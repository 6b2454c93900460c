/*
 * Provider whose kind, fixed at construction, picks what get() builds from one dependency and two
 * suppliers, which are resolved again on every call. Kind 0 builds a BitmapHelper holding the
 * settings and an AtomicBoolean seeded from the holder's config, and registers a new ThrowHelper
 * with the dispatcher's listeners. Kind 1 builds a TimedProvider from an app dependency, the
 * Application and a clock. Any other kind builds a LazyPair from the dependency and the third
 * supplier.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FactoryProvider implements ProviderAlias {
    public final int kind;
    public final Object dependency;
    public final StreamEventBase supplierC;
    public final ScopeMarker supplierD;
    public FactoryProvider(Object obj, StreamEventBase supplierC, ScopeMarker supplierD, int i) {
        this.kind = i;
        this.dependency = obj;
        this.supplierC = supplierC;
        this.supplierD = supplierD;
    }
    @Override
    public final Object get() {
        int i = this.kind;
        ScopeMarker supplierD = this.supplierD;
        StreamEventBase supplierC = this.supplierC;
        Object dependency = this.dependency;
        // Each branch casts the stored objects to the types it expects, so a provider built with a
        // mismatched kind fails with ClassCastException.
        switch (i) {
            case 0: {
                ComponentHolder holder = (ComponentHolder) dependency;
                Settings component1 = (Settings) ((Provider1) supplierC).get();
                Dispatcher component2 = (Dispatcher) ((Provider2) supplierD).get();
                Object defaultValue = BitmapHelper.defaultValue;
                Config config = (Config) holder.config;
                BitmapHelper provider = new BitmapHelper(19);
                provider.first = component1;
                boolean booleanValue = config.isEnabled();
                provider.second = new AtomicBoolean(booleanValue);
                ThrowHelper instantiator = new ThrowHelper(21);
                DispatcherImpl provider2 = (DispatcherImpl) component2;
                provider2.register(provider2.listeners, instantiator);
                return provider;
            }
            case 1: {
                AppDependency component = (AppDependency) ((ScopeMarker) dependency).get();
                Application component2 = (Application) supplierC.get();
                Clock component3 = (Clock) ((EmptyHolder) supplierD).get();
                return new TimedProvider(component, component2, component3);
            }
            default: {
                LazyValue provider3 = (LazyValue) ((StreamEventBase) dependency).get();
                LazyValue provider4 = (LazyValue) supplierC.get();
                LazyValue provider5 = (LazyValue) supplierD.get();
                return new LazyPair(provider3, provider5);
            }
        }
    }
}
