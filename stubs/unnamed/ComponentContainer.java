// Stand-in for a renamed internal of Firebase components: the container a component factory looks
// its dependencies up in. Set dependencies gather every registered instance of a type.
package unnamed;

import java.util.Set;

public interface ComponentContainer {
    Set setOf(Dependency dependency);
}
