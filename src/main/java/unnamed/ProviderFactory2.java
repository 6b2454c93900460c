/*
 * A provider whose get() builds one of seven objects, chosen by id, from the value its single
 * dependency supplies. Ids 0 to 5 give a pipeline handle, a pipeline holder, an executor wrapper,
 * resolved settings, an adapter or a view-model factory. Any other id creates an Analytics2 for
 * the application.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements ProviderAlias {

    public final int id;
    public final ScopeMarker dependency;

    public ProviderFactory2(ScopeMarker dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Each case casts the dependency's value to its own type, so an id paired with the wrong
        // dependency fails with ClassCastException.
        switch (id) {
            case 0:
                // Ids 0 and 3 pass their result through Analytics.requireNonNull before returning
                // it.
                Handle handle = ((PipelineHolder) (dependency.get())).pipeline;
                Analytics.requireNonNull(handle);
                return handle;
            case 1:
                return new PipelineHolder(
                        (SessionBridge) dependency.get()
                );
            case 2:
                return new ExecutorWrapper(
                        (Executor) dependency.get()
                );
            case 3:
                Settings2 settings = Resolver.of(
                        (String) dependency.get()
                ).resolve();
                Analytics.requireNonNull(settings);
                return settings;
            case 4:
                return new Adapter(
                        (Session) dependency.get()
                );
            case 5:
                return new ViewModelFactory(
                        (AppDependency) dependency.get()
                );
            default:
                return new Analytics2(
                        (Application) dependency.get()
                );
        }
    }

    /**
     * The owner argument is not stored; this constructor sets the same two fields as the other
     * one.
     */
    public ProviderFactory2(Object owner, ScopeMarker dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }
}
