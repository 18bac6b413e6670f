// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.ADJgNativeAd): a native (feed) ad
// request. A load reports no fill (see ADJgBaseAd.loadAd).
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;

public class ADJgNativeAd extends ADJgBaseAd<ADJgNativeAdListener> {
    public ADJgNativeAd(Activity activity) {
        super(activity);
    }

    public ADJgNativeAd(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void onFailed(ADJgNativeAdListener listener, ADJgError error) {
        listener.onAdFailed(error);
    }
}
