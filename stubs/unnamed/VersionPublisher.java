// Stand-in for a renamed internal of Firebase components: the user agent publisher, built from the
// library versions in the container and the shared registrar.
package unnamed;

import java.util.Set;

public final class VersionPublisher {
    public final Set versions;
    public final VersionRegistrar registrar;

    public VersionPublisher(Set versions, VersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
