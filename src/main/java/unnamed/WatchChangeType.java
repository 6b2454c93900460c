/*
 * An enum of four watch change kinds, from LISTEN through LIMBO_RESOLUTION in declaration order.
 */
package unnamed;

public enum WatchChangeType {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    EXISTENCE_FILTER_MISMATCH_BLOOM,
    LIMBO_RESOLUTION
}
