// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.NativeAdListener;
import com.dalnerio.core.model.AdSource;

public class NativeAd extends BaseAd<NativeAdListener> {
    /** Code of a platform that returned no ad. */
    public static final int ERROR_NO_FILL = -2101;

    public NativeAd(Activity activity) {
        super(activity);
    }

    /** Asks [source]'s platform for ads; here it always answers no fill, on the main looper. */
    public void requestAdInfo(NativeAdListener loader, AdSource source) {
        new Handler(Looper.getMainLooper()).post(() -> loader.onAdFailed(DalneRioError.createErrorDesc(
                source.getPlatform(), source.getPlatformPosId(), ERROR_NO_FILL, "no ad")));
    }
}
