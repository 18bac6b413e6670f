// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.util.ADJgAdUtil).
package cn.jiguang.jgssp.util;

import cn.jiguang.jgssp.ad.ADJgBaseAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;

public class ADJgAdUtil {
    /** True when the ad object is gone or released. */
    public static boolean isReleased(ADJgBaseAd<?> ad) {
        return ad == null || ad.isReleased();
    }

    /** True when the ad info is gone or released. */
    public static boolean adInfoIsRelease(ADJgAdInfo adInfo) {
        return adInfo == null || adInfo.isReleased();
    }
}
