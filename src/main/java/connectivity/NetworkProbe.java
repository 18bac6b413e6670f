/*
 * Contract for running a connectivity check whose result arrives as an Observable of Boolean.
 */
package connectivity;

import handler.ProbeHandler;
import io.reactivex.Observable;

/**
 * 网络连通性检测接口。
 *
 */
public interface NetworkProbe {
    String getProbeUrl();

    Observable<Boolean> checkWithConfig(int timeout, int expectedStatus, String host, int port, int retryCount, int interval, ProbeHandler nativeImpl);

    /**
     * The argument order differs from checkWithConfig: host and port come first here, and interval
     * comes before timeout.
     */
    Observable<Boolean> checkHost(String host, int port, int interval, int timeout, ProbeHandler nativeImpl);
}
