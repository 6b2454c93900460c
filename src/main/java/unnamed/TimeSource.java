/*
 * Single-method source of a time value in milliseconds.
 */
package unnamed;

public interface TimeSource {
    long millis();
}
