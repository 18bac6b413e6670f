// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.ad.listener;

import com.dalnerio.ad.base.BaseAdInfo;

public interface BannerAdListener extends BaseAdListener {
    void onAdReceive(BaseAdInfo adInfo);
}
