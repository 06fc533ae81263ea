/*
 * Hands out sockets that may only negotiate TLS 1.2. A delegate factory creates each socket, and
 * configureSocket restricts its enabled protocols before the socket is returned. The delegate
 * comes from a TLS 1.2 SSLContext built with the default key managers, trust managers and random
 * source. If that context cannot be created, the default HTTPS factory is used instead. Cipher
 * suite queries pass straight through to the delegate.
 */
package tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory and enables only the TLS v1.2 protocol on every socket it creates.
 */
public final class Tls12SocketFactory extends SSLSocketFactory {

    public static final String[] PROTOCOLS = new String[]{"TLSv1.2"};

    private final SSLSocketFactory delegate;

    public Tls12SocketFactory() {
        SSLSocketFactory ssf = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            // The three nulls make the context use the installed providers' default key material,
            // trust store and SecureRandom.
            sc.init(null, null, null);
            ssf = sc.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException ignored) {
        }
        // ssf is still null here only if getInstance or init threw.
        delegate = ssf != null ? ssf : HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    public final SSLSocket configureSocket(Socket socket) {
        // The cast requires the delegate to return an SSLSocket. Because PROTOCOLS is the only
        // enabled protocol, a peer that cannot speak TLS 1.2 fails the handshake.
        SSLSocket sockete = (SSLSocket) socket;
        sockete.setEnabledProtocols(PROTOCOLS);
        return sockete;
    }

    @Override
    public final Socket createSocket() throws IOException {
        return configureSocket(delegate.createSocket());
    }

    @Override
    public final Socket createSocket(String host, int port)
            throws IOException, UnknownHostException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port)
            throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port,
                                     InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return configureSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port,
                                     InetAddress localAddress, int localPort)
            throws IOException {
        return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the returned
        // socket also closes the underlying one.
        return configureSocket(delegate.createSocket(socket, host, port, autoClose));
    }
}
