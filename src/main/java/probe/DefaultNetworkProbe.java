package probe;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import connectivity.NetworkProbe;
import handler.ProbeHandler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The network probe a ConnectivityConfig uses unless another is set. checkWithConfig answers once:
 * the URL is asked up to 1 + retryCount times, interval ms apart, until it gives the expected
 * status. checkHost keeps watching: it tries a TCP connection every interval ms and emits whether
 * the host is reachable each time that changes (the first result always). Both run on the io
 * scheduler; a failed attempt counts as not connected.
 */
public class DefaultNetworkProbe implements NetworkProbe {

    private static final String PROBE_URL = "http://clients3.google.com/generate_204";

    @Override
    public String getProbeUrl() {
        return PROBE_URL;
    }

    @Override
    public Observable<Boolean> checkWithConfig(final int timeout, final int expectedStatus, final String host,
                                               final int port, final int retryCount, final int interval,
                                               final ProbeHandler nativeImpl) {
        final String url = host == null || host.isEmpty() ? PROBE_URL : host;
        return Observable.fromCallable(() -> {
            for (int attempt = 0; attempt <= Math.max(0, retryCount); attempt++) {
                if (attempt > 0 && interval > 0) {
                    Thread.sleep(interval);
                }
                try {
                    if (nativeImpl.checkUrl(url, port, timeout, expectedStatus)) {
                        return true;
                    }
                } catch (IOException e) {
                    // not reachable this time
                }
            }
            return false;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> checkHost(final String host, final int port, final int interval, final int timeout,
                                         final ProbeHandler nativeImpl) {
        // a URL (the config's host) is reduced to its host name
        final String name = host != null && host.contains("://") ? Uri.parse(host).getHost() : host;
        return Observable.interval(0, Math.max(1, interval), TimeUnit.MILLISECONDS, Schedulers.io())
                .map(tick -> {
                    try {
                        return nativeImpl.checkSocket(name, port, timeout);
                    } catch (IOException e) {
                        return false;
                    }
                })
                .distinctUntilChanged();
    }
}
