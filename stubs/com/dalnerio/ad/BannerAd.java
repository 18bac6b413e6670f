// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalnerio.ad.listener.BannerAdListener;

public class BannerAd extends BaseAd<BannerAdListener> {
    private final ViewGroup container;

    public BannerAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
