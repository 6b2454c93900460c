/*
 * Declares what a session bridge offers: listing, counting and removing sessions, creating one
 * with a listener, storing values, sending commands with a Bundle, and registering a callback.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionBridge {
    Map getSessionMap(boolean includeClosed);

    void removeSession(String sessionId);

    SessionHandle createSession(String name, SessionListener callback);

    void putSessionValue(Object value, String key);

    void registerCallback(BridgeCallback callback);

    List getSessionList(String filter);

    void sendCommand(String sessionId, String command, Bundle args);

    int getSessionCount(String filter);
}
