/*
 * Something that can be started through one start() call without arguments.
 */
package unnamed;

public interface Startable {
    void start();
}
