// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId): the ad
// position ID on one platform.
package cn.jiguang.jgssp.ad.data;

public class ADSuyiPlatformPosId {
    private final String platformPosId;

    public ADSuyiPlatformPosId(String platformPosId) {
        this.platformPosId = platformPosId;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }
}
