/*
 * Shares one ServiceConnectionRecord per ConnectionConfig among every caller that binds with that
 * config. bindService, holding the lock on the connections map, creates and binds a new record on
 * first use, or adds the caller to an existing record after dropping any handler message queued
 * for that config. Depending on the record's state a joining caller is called back at once or
 * triggers another bind. The result is SUCCESS whenever the record is bound, and otherwise this
 * call's bind result or a -1 fallback.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.common.zzg;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Keeps one service connection record per config and shares it between callers.
 */
public final class ServiceConnectionSupervisor extends ServiceSupervisor {

    public final HashMap connections = new HashMap<ConnectionConfig, ServiceConnectionRecord>();
    public final Context context;
    /**
     * Handler whose pending messages are keyed by connection config.
     */
    public volatile zzg handler;
    public final ConnectionTracker availability;
    public final long bindTimeoutMs;

    public final long maxBindMs;

    public ServiceConnectionSupervisor(Context context, Looper loop) {
        HandlerCallback callback = new HandlerCallback(this, 3);
        this.context = context.getApplicationContext();
        handler = new zzg(loop, callback);
        availability = ConnectionTracker.getInstance();
        // 5000 ms is five seconds; maxBindMs below is 300000 ms, five minutes.
        bindTimeoutMs = 5000L;
        maxBindMs = 300_000L;
    }

    @Override
    public final BindResult bindService(ConnectionConfig config, TrackedServiceConnection conn, String str, Executor executor) {
        BindResult result;

        // All reads and writes of connections happen under this lock, so two callers with one
        // config end up sharing one record.
        synchronized (connections) {
            ServiceConnectionRecord connection = (ServiceConnectionRecord) connections.get(config);

            if (executor == null) {
                executor = null;
            }

            BindResult b = null;

            if (connection == null) {
                connection = new ServiceConnectionRecord(this, config);
                connection.clients.put(conn, conn);

                b = connection.bind(str, executor);

                connections.put(config, connection);
            } else {
                // Removes any what-0 message queued with this config as its object, now that the
                // record has gained a client.
                handler.removeMessages(0, config);

                // The same connection object may not join a record twice; a second join throws
                // IllegalStateException with the config in the message.
                if (connection.clients.containsKey(conn)) {
                    String configValue = config.toString();
                    throw new IllegalStateException(
                            new StringBuilder(81 + configValue.length())
                                    .append("Trying to bind a GmsServiceConnection that was already connected before.  config=")
                                    .append(configValue)
                                    .toString());
                }

                connection.clients.put(conn, conn);

                // State 1 calls the new client back at once with the stored component name and
                // binder; state 2 binds again; any other state only registers the client.
                switch (connection.state) {
                    case 1:
                        conn.onServiceConnected(connection.componentName, connection.binder);
                        break;
                    case 2:
                        b = connection.bind(str, executor);
                        break;
                }
            }

            // A bound record reports SUCCESS even if this call's own bind returned something else;
            // when no bind ran, for example state 1 on an unbound record, the -1 result is
            // returned.
            if (connection.bound) {
                result = BindResult.SUCCESS;
            } else {
                if (b == null) {
                    b = new BindResult(-1, null, null);
                }

                result = b;
            }
        }

        return result;
    }
}
