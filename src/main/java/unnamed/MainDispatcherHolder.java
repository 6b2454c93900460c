/*
 * Chooses the dispatcher once, in the static initializer, from the system property
 * kotlinx.coroutines.main.delay. A missing, unreadable or non-"true" value selects
 * DefaultDispatcher.instance; otherwise MainDispatcherSource.dispatcher is used if present.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final xp0 mainDispatcher;

    static {
        int i = DispatcherConstants.value;
        String property = null;
        try {
            // A SecurityException leaves the property null, which selects the default dispatcher.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (final SecurityException ex) {}
        xp0 dispatcher;
        // The main dispatcher is only used when the property is explicitly enabled.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = DefaultDispatcher.instance;
        } else {
            SchedulerDispatcher defaultDispatcher = DispatchersHolder.defaultDispatcher;
            MainThreadDispatcher main = MainDispatcherSource.dispatcher;
            dispatcher = main;
            MainThreadDispatcher immediate = main != null ? main.immediate : null;
            // Falls back when no main dispatcher is available.
            if (dispatcher == null) {
                dispatcher = DefaultDispatcher.instance;
            }
        }
        mainDispatcher = dispatcher;
    }
}
