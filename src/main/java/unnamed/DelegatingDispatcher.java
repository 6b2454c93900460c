/*
 * Forwards each scheduling, event, lifecycle, serializer and context call to whatever delegate()
 * returns at the moment of that call. onStateChanged and getSerializer are not final, so a
 * subclass can intercept them. The other four forwards are final.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingDispatcher extends CommonUtils {
    public abstract CommonUtils delegate();

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return delegate().getScheduledExecutor();
    }

    @Override
    public final TaskSubmitter getEventBus() {
        return delegate().getEventBus();
    }

    @Override
    public final void onShutdown() {
        delegate().onShutdown();
    }

    @Override
    public void onStateChanged(ConnectionState newState, Transition runnable) {
        delegate().onStateChanged(newState, runnable);
    }

    @Override
    public Assertions getSerializer(SerializerRequest deferredTransformation) {
        return delegate().getSerializer(deferredTransformation);
    }

    @Override
    public final ClientStreamListener getCoroutineContext() {
        return delegate().getCoroutineContext();
    }

    @Override
    public final String toString() {
        // Only the delegate is added to the description, under the name delegate.
        CustomKeyStore toStringHelper = FontProviderUtil.toStringHelper(this);
        toStringHelper.add(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
