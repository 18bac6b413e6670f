package handler;

import java.io.IOException;

/**
 * Does one connectivity check for a network probe (connectivity.NetworkProbe): asks a URL and
 * compares the HTTP status, or opens a TCP connection to a host. Each call blocks for at most the
 * given timeout; a failure to connect is an IOException.
 */
public interface ProbeHandler {

    /**
     * @return whether {@code url} (scheme included; {@code port} used when the URL names none)
     * answered with {@code expectedStatus} within {@code timeout} ms
     */
    boolean checkUrl(String url, int port, int timeout, int expectedStatus) throws IOException;

    /**
     * @return whether a TCP connection to {@code host}:{@code port} opened within {@code timeout} ms
     */
    boolean checkSocket(String host, int port, int timeout) throws IOException;
}
