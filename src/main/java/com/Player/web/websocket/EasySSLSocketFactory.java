/*
 * Apache HttpClient LayeredSocketFactory that opens TLS sockets from one lazily built SSLContext.
 * Before handing any socket back, it checks the peer's host name with HttpsURLConnection's default
 * HostnameVerifier. connectSocket makes a direct connection, binding a local address when asked
 * and applying the connect and read timeouts from HttpParams. createSocket(Socket, ...) layers TLS
 * over an already connected socket.
 */
package com.Player.web.websocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class EasySSLSocketFactory implements LayeredSocketFactory {

    private static SSLContext createSslContext() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source select the platform defaults, so
            // peers are checked against the default trust store; any setup failure becomes an
            // IOException carrying only the message.
            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    private SSLContext getSslContext() throws IOException {
        if (null == sslContext) {
            sslContext = createSslContext();
        }
        return sslContext;
    }

    private SSLContext sslContext = null;

    private static void verifyHostname(SSLSocket sslSocket, String host) throws IOException {
        // getSession performs the handshake if it has not yet happened, so handshake failures also
        // surface here; on a mismatch the socket is closed before SSLPeerUnverifiedException is
        // thrown.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
            try {
                sslSocket.close();
            } catch (IOException ignored) {
            }
            throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
        }
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port,
                                InetAddress localAddress, int localPort, HttpParams params)
            throws IOException, UnknownHostException, ConnectTimeoutException {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddr = new InetSocketAddress(host, port);
        // A caller-supplied socket must already be an SSLSocket, such as one from createSocket();
        // otherwise the cast throws.
        SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : createSocket());

        if ((localAddress != null) || (localPort > 0)) {
            // we need to bind explicitly
            if (localPort < 0)
                localPort = 0; // indicates "any"

            InetSocketAddress isa = new InetSocketAddress(localAddress,
                    localPort);
            sslSocket.bind(isa);
        }

        // A connect timeout of 0 from HttpParams means wait indefinitely.
        sslSocket.connect(remoteAddr, connTimeout);
        sslSocket.setSoTimeout(soTimeout);
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by class, so every instance counts as the same factory, and hashCode is kept
        // consistent with that.
        return ((obj != null) && obj.getClass().equals(
                EasySSLSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return EasySSLSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        return true;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
        verifyHostname(sslSocket, host);
        return sslSocket;
    }
}
