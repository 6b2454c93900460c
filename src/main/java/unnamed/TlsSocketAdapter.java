/*
 * Platform socket adapter that drives TLS extensions on an SSLSocket through four reflective
 * method handles given at construction: session tickets, hostname, and setting and reading ALPN
 * protocols. configureSocket applies these handles to a socket, getAlpnSelectedProtocol reads back
 * the negotiated protocol, and getVersion reports the version passed in.
 */
package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsSocketAdapter extends PlatformSocketAdapter {

    public final TaskHost setHostnameMethod;

    public final int version;

    public final TaskHost getAlpnMethod;

    public final TaskHost useSessionTicketsMethod;

    public final TaskHost setAlpnMethod;

    public TlsSocketAdapter(final TaskHost setUseSessionTicketsMethod,
                            final TaskHost setHostnameMethod,
                            final TaskHost getAlpnSelectedProtocolMethod,
                            final TaskHost setAlpnProtocolsMethod,
                            final Provider provider, final int version) {
        super(provider);
        this.useSessionTicketsMethod = setUseSessionTicketsMethod;
        this.setHostnameMethod = setHostnameMethod;
        this.getAlpnMethod = getAlpnSelectedProtocolMethod;
        this.setAlpnMethod = setAlpnProtocolsMethod;
        this.version = version;
    }

    @Override
    public final void configureSocket(final SSLSocket socket, final String host,
                                      final List protocols) {

        // Session tickets and hostname are set only when a host is known; a null host skips both.
        if (host != null) {
            useSessionTicketsMethod.invokeSocketVoid(socket, new Object[]{Boolean.TRUE});
            setHostnameMethod.invokeSocketVoid(socket, (Object) host);
        }

        // ALPN is applied only if the socket's class has the setter, and the protocol list is
        // encoded by encodeProtocols first.
        if (setAlpnMethod.findMethod(socket.getClass()) != null) {
            setAlpnMethod.invokeSocketChecked(socket,
                    new Object[]{PlatformSocketAdapter.encodeProtocols(protocols)});
        }
    }

    @Override
    public final String getAlpnSelectedProtocol(final SSLSocket socket) {
        // Returns null when the socket's class lacks the getter or the getter yields null;
        // otherwise decodes the returned bytes with Charsets.DEFAULT.
        Object alpnResult = null;
        if (getAlpnMethod.findMethod(socket.getClass()) != null) {
            alpnResult = getAlpnMethod.invokeSocketChecked(socket);

            if (alpnResult != null) {
                return new String((byte[]) alpnResult, Charsets.DEFAULT);
            }
        }
        return null;
    }

    @Override
    public final int getVersion() {
        return version;
    }
}
