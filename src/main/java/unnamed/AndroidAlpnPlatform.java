/*
 * Sets the ALPN protocol list on an SSLSocket by calling a reflected setter on the socket's
 * SSLParameters, and reads the chosen protocol back through a reflected getter on the socket. Both
 * Method objects come from the caller. A reflection failure is logged and swallowed: configuration
 * then leaves the socket's parameters as they were, and the query returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Negotiates ALPN through reflected SSLParameters and SSLSocket methods.
 */
public final class AndroidAlpnPlatform extends PlatformSocketAdapter {
    public final Method setProtocolsMethod;
    public final Method getProtocolMethod;

    public AndroidAlpnPlatform(Provider defaultProvider, Method setProtocolsMethod, Method getProtocolMethod) {
        super(defaultProvider);
        this.setProtocolsMethod = setProtocolsMethod;
        this.getProtocolMethod = getProtocolMethod;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        // The parameters are changed here and written back only at the end, so if the reflected
        // call fails the write-back is skipped.
        SSLParameters sslParameters = socket.getSSLParameters();
        ArrayList<String> names = new ArrayList<>(protocols.size());

        for (Protocol protocol : (List<Protocol>) protocols) {
            // HTTP_1_0 is left out of the advertised list; e.g. [HTTP_1_0, HTTP_1_1] yields a
            // single name.
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.protocolName);
            }
        }
        try {
            // The String array is wrapped in an Object[] so that invoke passes it as one argument
            // rather than spreading its elements as varargs.
            this.setProtocolsMethod.invoke(sslParameters, new Object[]{names.toArray(new String[names.size()])});
        } catch (IllegalAccessException exception) {
            LogSink.log(exception);
            return;
        } catch (InvocationTargetException exception) {
            LogSink.log(exception);
            return;
        }
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            return (String) this.getProtocolMethod.invoke(socket);
        } catch (IllegalAccessException exception) {
            LogSink.log(exception);
        } catch (InvocationTargetException exception) {
            LogSink.log(exception);
        }

        // Reached only after a logged reflection failure.
        return null;
    }

    @Override
    public final int getProtocolLevel() {
        return 1;
    }
}
