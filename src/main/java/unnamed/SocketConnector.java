package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

/**
 * Implementations are released through close(), inherited from Closeable.
 */
public interface SocketConnector extends Closeable {

    /** Opens a session to {@code address}. */
    SocketSession connect(SocketAddress address, SocketListener listener, JavaLogger logger);
}
