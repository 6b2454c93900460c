/*
 * Adapts an EventSource into a StreamBase. Each subscribe wraps the listener in a new
 * SubscriberAdapter and subscribes that adapter to the source, and createDelegate wraps the same
 * source.
 */
package unnamed;

public final class SubscriberBridge extends StreamBase {
    public final EventSource source;

    public SubscriberBridge(EventSource eventSource) {
        this.source = eventSource;
    }

    @Override // unnamed.StreamBase
    public final void subscribe(ResultListener listener) {
        SubscriberAdapter subscriberAdapter = new SubscriberAdapter(listener);
        this.source.subscribe(subscriberAdapter);
    }

    public final Delegate createDelegate() {
        return new SourceDelegate(this.source);
    }
}
