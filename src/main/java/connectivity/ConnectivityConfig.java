/*
 * Holds an immutable set of connectivity-check settings: retry count, interval, host, port,
 * timeout and expected HTTP status. It also holds the ProbeHandler and NetworkProbe that the check
 * uses. Values are gathered in the mutable Builder, which starts from fixed defaults, and build()
 * copies them into final fields. defaults() is simply a build on an untouched Builder. The field
 * names match the parameters of NetworkProbe.checkWithConfig.
 */
package connectivity;

import handler.DefaultProbeHandler;
import handler.ProbeHandler;
import probe.DefaultNetworkProbe;

/**
 * 网络连通性检测配置对象。
 * 使用 Builder 模式构建，通过 {@link #builder()} 或 {@link #defaults()} 获取实例。
 *
 */
public final class ConnectivityConfig {

    // 当前网络状态判断机制的几个配置值
    private final int retryCount;
    private final int interval;
    private final String host;
    private final int port;
    private final int timeout;
    /**
     * 定义连接成功的http状态码，
     * 可根据 {@link ConnectivityConfig#host()} 所配置的http返回结果来配置
     * 默认配置的是“http://clients3.google.com/generate_204”，可更换为自己的url
     */
    private final int expectedStatus;

    private final ProbeHandler probe;

    private final NetworkProbe checker;

    private ConnectivityConfig(int retryCount, int interval, String host, int port,
                               int timeout, int expectedStatus, ProbeHandler probe,
                               NetworkProbe checker) {
        this.retryCount = retryCount;
        this.interval = interval;
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.expectedStatus = expectedStatus;
        this.probe = probe;
        this.checker = checker;
    }

    /**
     * 获取默认配置实例。
     *
     * @return 默认的 {@link ConnectivityConfig} 对象
     */
    public static ConnectivityConfig defaults() {
        return new Builder().build();
    }

    /**
     * Copies the Builder's current values, so setter calls made after build() do not change a
     * config that was already built.
     */
    private ConnectivityConfig(Builder builder) {
        this(builder.retryCount,
                builder.interval,
                builder.host,
                builder.port,
                builder.timeout,
                builder.expectedStatus,
                builder.probe,
                builder.checker);
    }

    /**
     * 不带参数构建一个默认配置对象。
     */
    private ConnectivityConfig() {
        // Delegates to a fresh Builder, so it yields the same values as defaults().
        this(builder());
    }

    /**
     * @return 一个新的 {@link ConnectivityConfig} 的{@link Builder} 对象
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getInterval() {
        return interval;
    }

    public String host() {
        return host;
    }

    public int port() {
        return port;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getExpectedStatus() {
        return expectedStatus;
    }

    public ProbeHandler getProbe() {
        return probe;
    }

    public NetworkProbe getChecker() {
        return checker;
    }


    public final static class Builder {
        /**
         * 判断网络可用的配置参数
         */
        private int retryCount = 0;
        private int interval = 2000;
        /**
         * The default holds a full http URL rather than a bare host name, and the port is kept
         * separately as 80.
         */
        private String host = "http://clients3.google.com/generate_204";
        private int port = 80;
        private int timeout = 2000;
        private int expectedStatus = 204;
        /**
         * Each Builder creates its own DefaultProbeHandler and DefaultNetworkProbe. Configs from
         * separate builders therefore get separate instances, while repeated build() calls on one
         * Builder share the same two objects.
         */
        private ProbeHandler probe = new DefaultProbeHandler();
        private NetworkProbe checker = new DefaultNetworkProbe();

        private Builder() {
        }

        /**
         * Every setter returns this, so calls can be chained before build().
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setExpectedStatus(int expectedStatus) {
            this.expectedStatus = expectedStatus;
            return this;
        }

        public Builder setProbe(ProbeHandler probe) {
            this.probe = probe;
            return this;
        }

        public Builder setChecker(NetworkProbe checker) {
            this.checker = checker;
            return this;
        }

        /**
         * 构建配置对象。
         *
         * @return 配置对象
         */
        public ConnectivityConfig build() {
            return new ConnectivityConfig(this);
        }
    }
}
