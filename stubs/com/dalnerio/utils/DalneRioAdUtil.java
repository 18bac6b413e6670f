// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.utils;

import com.dalnerio.ad.BaseAd;

public class DalneRioAdUtil {
    public static boolean isReleased(BaseAd<?> ad) {
        return ad == null || ad.isReleased();
    }

    /** True when the ad is alive and has a listener to call. */
    public static boolean canCallBack(BaseAd<?> ad) {
        return !isReleased(ad) && ad.getListener() != null;
    }
}
