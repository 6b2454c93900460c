/*
 * An interface with a single start method that takes an int; implementations decide what the value
 * means.
 */
package unnamed;

public interface PlaybackStarter {
    void start(int i);
}
