/*
 * Receives call events from a client stream and queues each one on the transport's executor as a
 * DeferredAction instead of handling it on the calling thread. The constructor rejects a null
 * resolver config, and onClose rejects an OK status before anything is queued.
 */
package unnamed;

public final class ClientCallListener extends ClientStreamListener {
    public final ChannelManager transport;
    public final ChannelHelper stream;
    public final Resolver resolver;

    public ClientCallListener(ChannelManager channelManager, ChannelHelper channelHelper, ResolverConfig resolverConfig) {
        this.transport = channelManager;
        this.stream = channelHelper;
        CommonUtils.checkNotNull(resolverConfig, "resolver");
        this.resolver = resolverConfig;
    }

    @Override
    public final void onClose(CloseStatus closeStatus) {
        CommonUtils.checkArgumentMessage("the error status must not be OK", !closeStatus.isOk());
        this.transport.executor.execute(new DeferredAction(4, this, closeStatus));
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        this.transport.executor.execute(new DeferredAction(5, this, metadata));
    }
}
