// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams): what a
// platform adapter gets for one load: the platform, the app's position and the platform position.
package cn.jiguang.jgssp.ad.adapter;

import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;

public class ADSuyiAdapterParams {
    private final ADSuyiPlatform platform;
    private final String posId;
    private final ADSuyiPlatformPosId platformPosId;

    public ADSuyiAdapterParams(ADSuyiPlatform platform, String posId, ADSuyiPlatformPosId platformPosId) {
        this.platform = platform;
        this.posId = posId;
        this.platformPosId = platformPosId;
    }

    public ADSuyiPlatform getPlatform() {
        return platform;
    }

    public String getPosId() {
        return posId;
    }

    public ADSuyiPlatformPosId getPlatformPosId() {
        return platformPosId;
    }
}
