// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.ad.listener;

import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.bean.NativeAdInfo;
import com.dalnerio.ad.error.DalneRioError;

import java.util.List;

public interface NativeAdListener extends BaseAdListener {
    void onAdReceive(List list);

    void onAdExpose(BaseAdInfo adInfo);

    void onRenderFailed(NativeAdInfo adInfo, DalneRioError error);
}
