// Stand-in for the JiGuang JG-SSP ad SDK init options (cn.jiguang.jgssp.config.ADJgInitConfig).
package cn.jiguang.jgssp.config;

/**
 * Init options built with Builder. Each switch defaults to false and appId to null until set, and
 * every getter reads its value straight from the builder it was built from.
 */
public class ADJgInitConfig {
    private final Builder b;

    private ADJgInitConfig(Builder b) {
        this.b = b;
    }

    public String getAppId() { return b.appId; }
    public boolean isDebug() { return b.debug; }
    public boolean isAgreePrivacyStrategy() { return b.agreePrivacyStrategy; }
    public boolean isCanUseOaid() { return b.canUseOaid; }
    public boolean isCanUseWifiState() { return b.canUseWifiState; }
    public boolean isCanUseLocation() { return b.canUseLocation; }
    public boolean isCanUsePhoneState() { return b.canUsePhoneState; }
    public boolean isFilterThirdQuestion() { return b.filterThirdQuestion; }
    public boolean isCanReadInstallList() { return b.canReadInstallList; }
    public boolean isCanUseReadWriteExternal() { return b.canUseReadWriteExternal; }

    public static class Builder {
        private String appId;
        private boolean debug;
        private boolean agreePrivacyStrategy;
        private boolean canUseOaid;
        private boolean canUseWifiState;
        private boolean canUseLocation;
        private boolean canUsePhoneState;
        private boolean filterThirdQuestion;
        private boolean canReadInstallList;
        private boolean canUseReadWriteExternal;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder agreePrivacyStrategy(boolean v) { this.agreePrivacyStrategy = v; return this; }
        public Builder isCanUseOaid(boolean v) { this.canUseOaid = v; return this; }
        public Builder isCanUseWifiState(boolean v) { this.canUseWifiState = v; return this; }
        public Builder isCanUseLocation(boolean v) { this.canUseLocation = v; return this; }
        public Builder isCanUsePhoneState(boolean v) { this.canUsePhoneState = v; return this; }
        public Builder filterThirdQuestion(boolean v) { this.filterThirdQuestion = v; return this; }
        public Builder isCanReadInstallList(boolean v) { this.canReadInstallList = v; return this; }
        public Builder isCanUseReadWriteExternal(boolean v) { this.canUseReadWriteExternal = v; return this; }

        public ADJgInitConfig build() {
            return new ADJgInitConfig(this);
        }
    }
}
