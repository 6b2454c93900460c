/*
 * Subscribes the wrapped ObservableSource through a new BufferedSubscriber for each subscriber,
 * built with the given buffer size, delayed errors and Logger2.DEFAULT_CODEC as its scheduler
 * field.
 */
package unnamed;

public final class FlatSourceSubscription extends UpstreamFlowable {
    public final int bufferSize;
    public final boolean delayErrors;
    public final GzipByteCodec scheduler;

    public FlatSourceSubscription(ObservableSource observableSource, int i) {
        super(observableSource);
        GzipByteCodec gzipByteCodec = Logger2.DEFAULT_CODEC;
        this.bufferSize = i;
        // Always true; no constructor parameter changes it.
        this.delayErrors = true;
        this.scheduler = gzipByteCodec;
    }

    @Override
    public final void subscribeActual(ResultCallback resultCallback) {
        this.source.subscribe(new BufferedSubscriber(resultCallback, this.bufferSize, this.delayErrors, this.scheduler));
    }
}
