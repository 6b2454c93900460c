/*
 * Pairs a Payload with a fromCache flag; both are fixed at construction.
 */
package unnamed;

public final class LoadOutcome {
    public final Payload value;

    public final boolean fromCache;

    public LoadOutcome(Payload value, boolean fromCache) {
        this.value = value;
        this.fromCache = fromCache;
    }
}
