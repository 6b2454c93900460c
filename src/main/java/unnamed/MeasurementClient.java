/*
 * Exposes measurement calls as ListenableFutures: getMeasurementApiStatus, registerSource and
 * registerTrigger each start an async coroutine in a new scope built from
 * DefaultsHolder.defaultMode and convert it with FutureAdapter.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementClient {

    /**
     * Supplied once at construction and never replaced.
     */
    public final MeasurementBackend measurementImpl;

    public MeasurementClient(MeasurementBackend measurementImpl) {
        this.measurementImpl = measurementImpl;
    }

    public ListenableFuture deleteRegistrations(RegistrationDeletion deletionRequest) {
        throw null;
    }

    public ListenableFuture getMeasurementApiStatus() {
        return FutureAdapter.toListenableFuture(Analytics.async(FlowControlBase.createScope(DefaultsHolder.defaultMode), new ApiCallLambda(this, null, 1)));
    }

    public ListenableFuture registerWebSources(WebSourceParams webSourceRegistrationRequest) {
        throw null;
    }

    public ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        // getClass throws NullPointerException for a null source before any coroutine starts; the
        // input event is passed on without a check.
        attributionSource.getClass();
        return FutureAdapter.toListenableFuture(Analytics.async(FlowControlBase.createScope(DefaultsHolder.defaultMode), new UriEventLambda(this, attributionSource, inputEvent, null, 5)));
    }

    public ListenableFuture registerTrigger(Uri trigger) {
        // Same early null check as registerSource, applied to the trigger Uri.
        trigger.getClass();
        return FutureAdapter.toListenableFuture(Analytics.async(FlowControlBase.createScope(DefaultsHolder.defaultMode), new UriLambda(this, trigger, null, 9)));
    }

    public ListenableFuture registerWebTriggers(WebTriggerParams webTriggerRegistrationRequest) {
        throw null;
    }

    public ListenableFuture registerWebTriggerRequest(WebTriggerRequestParams request) {
        throw null;
    }
}
