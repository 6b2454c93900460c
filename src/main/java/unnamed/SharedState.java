/*
 * Holds one SharedRegistry, created at class load and shared through SHARED.
 */
package unnamed;

public abstract class SharedState {
    public static final SharedRegistry SHARED = new SharedRegistry();
}
