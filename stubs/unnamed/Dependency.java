// Stand-in for a renamed internal of Firebase components: a dependency on a component type,
// optionally under a qualifier type.
package unnamed;

public final class Dependency {
    public final Class<?> qualifier;
    public final Class<?> type;

    public Dependency(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static Dependency of(Class<?> type) {
        return new Dependency(null, type);
    }
}
