/*
 * Singleton that requests Long.MAX_VALUE items from the UpstreamSubscription it is given.
 */
package unnamed;

public enum RequestMaxConsumer implements Logger2 {
    INSTANCE;


    @Override
    public final void accept(Object o) {
        ((UpstreamSubscription) o).request(Long.MAX_VALUE);

    }
}
