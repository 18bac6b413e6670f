// Stand-in for the Pangle/CSJ (ByteDance) ad SDK init options (com.bytedance.sdk.openadsdk.TTAdConfig).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final Builder b;

    private TTAdConfig(Builder b) {
        this.b = b;
    }

    public String getAppId() { return b.appId; }
    public boolean isDebug() { return b.debug; }
    public String getData() { return b.data; }

    public static class Builder {
        private String appId;
        /**
         * This stub reads back only appId, debug and data; the other settings are kept unused,
         * while the SDK applies them when it initialises.
         */
        private boolean useTextureView;
        private boolean allowShowNotify;
        private boolean debug;
        private int[] directDownloadNetworkType;
        private boolean supportMultiProcess;
        private String[] needClearTaskReset;
        private String data;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder useTextureView(boolean v) { this.useTextureView = v; return this; }
        public Builder allowShowNotify(boolean v) { this.allowShowNotify = v; return this; }
        public Builder debug(boolean v) { this.debug = v; return this; }
        public Builder directDownloadNetworkType(int... types) { this.directDownloadNetworkType = types; return this; }
        public Builder supportMultiProcess(boolean v) { this.supportMultiProcess = v; return this; }
        public Builder needClearTaskReset(String... activities) { this.needClearTaskReset = activities; return this; }
        public Builder data(String data) { this.data = data; return this; }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
