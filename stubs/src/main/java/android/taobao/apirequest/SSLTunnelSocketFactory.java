// Stand-in for the old network SDK's TLS tunnel through an HTTP proxy (android.taobao.apirequest.SSLTunnelSocketFactory,
// in no part): opens a CONNECT tunnel on the proxy and lays TLS over it with the given factory.
package android.taobao.apirequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class SSLTunnelSocketFactory extends SSLSocketFactory {

    private final String proxyHost;
    private final int proxyPort;
    private final SSLSocketFactory factory;
    private final String userAgent;

    public SSLTunnelSocketFactory(String proxyHost, int proxyPort, SSLSocketFactory factory, String userAgent) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.factory = factory;
        this.userAgent = userAgent;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket tunnel = new Socket(proxyHost, proxyPort);
        OutputStream out = tunnel.getOutputStream();
        out.write(("CONNECT " + host + ":" + port + " HTTP/1.0\r\nUser-Agent: " + userAgent + "\r\n\r\n").getBytes("ISO-8859-1"));
        out.flush();
        InputStream in = tunnel.getInputStream();
        StringBuilder reply = new StringBuilder();
        int newlines = 0;
        while (newlines < 2) {
            int c = in.read();
            if (c < 0) {
                throw new IOException("proxy closed the tunnel");
            }
            if (c == '\n') {
                newlines++;
            } else if (c != '\r') {
                newlines = 0;
            }
            reply.append((char) c);
        }
        if (!reply.toString().startsWith("HTTP/1.") || !reply.toString().contains(" 200")) {
            tunnel.close();
            throw new IOException("proxy refused the tunnel: " + reply.toString().trim());
        }
        return factory.createSocket(tunnel, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return createSocket(null, host, port, true);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return createSocket(null, host, port, true);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return createSocket(null, host.getHostName(), port, true);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(null, address.getHostName(), port, true);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return factory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory.getSupportedCipherSuites();
    }
}
