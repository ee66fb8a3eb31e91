/*
 * Wraps a TLS socket factory taken from a default-initialised SSLContext and post-processes every
 * socket it returns. Each createSocket overload delegates to the wrapped factory, then passes the
 * result to one of two protocol helpers chosen by variant. Both helpers enable only TLSv1.2 and
 * TLSv1.1 on SSL sockets, so the two variants behave the same. The variant is fixed at
 * construction and is picked by TlsHurlStack. The cipher-suite getters forward to the delegate
 * without changes.
 */
package app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final int variant;

    /**
     * Both branches build the delegate the same way. Passing null key managers, trust managers and
     * random source makes the context use the platform defaults. If getInstance or init fails, the
     * checked exception propagates and no factory is created.
     */
    public TlsSocketFactory(int i) throws KeyManagementException, NoSuchAlgorithmException {
        this.variant = i;
        switch (i) {
            case 1:
                SSLContext sslContext2 = SSLContext.getInstance("TLS");
                sslContext2.init(null, null, null);
                this.delegate = sslContext2.getSocketFactory();
                return;
            default:
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
                this.delegate = sslContext.getSocketFactory();
                return;
        }
    }

    // Restricts SSL sockets to TLS 1.2 and 1.1
    public static void enableTlsProtocols(Socket socket) {
        // The null and instanceof checks make this a no-op for plain sockets. setEnabledProtocols
        // throws IllegalArgumentException if the provider does not support a listed protocol.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.1"});
        }
    }

    /**
     * Applies the same protocol list as enableTlsProtocols; every variant other than 0 uses this
     * helper.
     */
    public static void enableTlsProtocolsLegacy(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.1"});
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        // Creates an unconnected socket. The protocols are restricted before the caller connects
        // it, so the later handshake can only negotiate the listed versions.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket socket = sSLSocketFactory.createSocket();
                enableTlsProtocols(socket);
                return socket;
            default:
                Socket socket2 = sSLSocketFactory.createSocket();
                enableTlsProtocolsLegacy(socket2);
                return socket2;
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are not filtered in either branch; only protocol versions are narrowed by
        // this factory.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                return sSLSocketFactory.getDefaultCipherSuites();
            default:
                return sSLSocketFactory.getDefaultCipherSuites();
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                return sSLSocketFactory.getSupportedCipherSuites();
            default:
                return sSLSocketFactory.getSupportedCipherSuites();
        }
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket. autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket socket2 = sSLSocketFactory.createSocket(socket, host, port, autoClose);
                enableTlsProtocols(socket2);
                return socket2;
            default:
                Socket createSocket = sSLSocketFactory.createSocket(socket, host, port, autoClose);
                enableTlsProtocolsLegacy(createSocket);
                return createSocket;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        // The delegate returns a TCP-connected socket, but the TLS handshake starts only on first
        // I/O or startHandshake, so enabling protocols afterwards still governs it.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket createSocket = sSLSocketFactory.createSocket(host, port);
                enableTlsProtocols(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = sSLSocketFactory.createSocket(host, port);
                enableTlsProtocolsLegacy(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Same post-processing as the other overloads, here with an explicit local address and
        // port to bind.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket createSocket = sSLSocketFactory.createSocket(host, port, localHost, localPort);
                enableTlsProtocols(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = sSLSocketFactory.createSocket(host, port, localHost, localPort);
                enableTlsProtocolsLegacy(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        // Takes an already resolved address, so no host lookup is needed; the protocol restriction
        // follows the same variant switch.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket createSocket = sSLSocketFactory.createSocket(host, port);
                enableTlsProtocols(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = sSLSocketFactory.createSocket(host, port);
                enableTlsProtocolsLegacy(createSocket2);
                return createSocket2;
        }
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        // Binds to the given local address and port before connecting; the socket is then
        // restricted like the other overloads.
        int i = this.variant;
        SSLSocketFactory sSLSocketFactory = this.delegate;
        switch (i) {
            case 0:
                Socket createSocket = sSLSocketFactory.createSocket(address, port, localAddress, localPort);
                enableTlsProtocols(createSocket);
                return createSocket;
            default:
                Socket createSocket2 = sSLSocketFactory.createSocket(address, port, localAddress, localPort);
                enableTlsProtocolsLegacy(createSocket2);
                return createSocket2;
        }
    }
}
