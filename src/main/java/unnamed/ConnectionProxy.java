/*
 * Binder proxy for ConnectionInterface; the base class keeps the binder and descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionProxy extends RemoteProxy implements ConnectionInterface {
    public ConnectionProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
