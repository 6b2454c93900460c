/*
 * Wraps a BackHandler in a BackInvokedCallbackAdapter, together with this factory, to give the
 * platform an OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackFactoryBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackHandler callback) {
        return new BackInvokedCallbackAdapter(this, callback);
    }
}
