// Stand-in for a renamed internal of Firebase components: the process-wide registrar of library
// versions, created once and shared through instance.
package unnamed;

public final class VersionRegistrar {
    public static volatile VersionRegistrar instance;

    public final int kind;

    public VersionRegistrar(int kind) {
        this.kind = kind;
    }
}
