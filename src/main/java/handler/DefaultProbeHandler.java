package handler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * The probe handler a ConnectivityConfig uses unless another is set: a plain HTTP GET without
 * caches or redirects (a captive portal's redirect counts as not connected), and a plain socket.
 */
public class DefaultProbeHandler implements ProbeHandler {

    @Override
    public boolean checkUrl(String url, int port, int timeout, int expectedStatus) throws IOException {
        URL target = new URL(url);
        if (target.getPort() < 0 && port > 0 && port != target.getDefaultPort()) {
            target = new URL(target.getProtocol(), target.getHost(), port, target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            return connection.getResponseCode() == expectedStatus;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public boolean checkSocket(String host, int port, int timeout) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeout);
            return socket.isConnected();
        }
    }
}
