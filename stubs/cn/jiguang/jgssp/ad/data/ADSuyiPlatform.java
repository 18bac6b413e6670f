// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADSuyiPlatform): one ad platform
// (e.g. "beizi") with the app ID the app has there.
package cn.jiguang.jgssp.ad.data;

public class ADSuyiPlatform {
    private final String platform;
    private final String appId;

    public ADSuyiPlatform(String platform, String appId) {
        this.platform = platform;
        this.appId = appId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    /** Whether the platform entry is usable (named, with an app ID). */
    public boolean check() {
        return platform != null && !platform.isEmpty() && appId != null && !appId.isEmpty();
    }
}
