// Stand-in for a renamed internal of Firebase components: the factory a component registration
// calls to build its instance from the container.
package unnamed;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
