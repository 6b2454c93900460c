/*
 * Looks up one of three application-protocol methods by reflection, inside a privileged action,
 * choosing by kind: 0 gives SSLEngine.getApplicationProtocol(), 1 gives
 * SSLParameters.setApplicationProtocols(String[]) and any other value gives
 * SSLSocket.getApplicationProtocol(). run returns the Method object, and NoSuchMethodException
 * leaves run when the running platform lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ApplicationProtocolMethodLookup
implements PrivilegedExceptionAction {
    public final int kind;

    public ApplicationProtocolMethodLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() throws NoSuchMethodException {
        switch (this.kind) {
            case 0: {
                return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
            }
            case 1: {
                Class[] classArray = new Class[]{String[].class};
                return SSLParameters.class.getMethod("setApplicationProtocols", classArray);
            }
            default: {
                return SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            }
        }
    }
}
