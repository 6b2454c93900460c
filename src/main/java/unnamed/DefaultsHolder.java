/*
 * Exposes the DEFAULT dispatcher type as a shared constant; the static block only reads
 * DispatcherDefaults.INITIAL_VALUE.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultDispatcherType defaultMode = DefaultDispatcherType.DEFAULT;

    static {
        int value = DispatcherDefaults.INITIAL_VALUE;
    }
}
