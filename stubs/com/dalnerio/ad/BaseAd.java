// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// An ad object: its activity, its listener, release.
package com.dalnerio.ad;

import android.app.Activity;

import com.dalnerio.ad.listener.BaseAdListener;

public abstract class BaseAd<L extends BaseAdListener> {
    private Activity activity;
    private L listener;
    private boolean released;

    protected BaseAd(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() { return activity; }
    public L getListener() { return listener; }
    public void setListener(L listener) { this.listener = listener; }
    public boolean isReleased() { return released; }

    public void release() {
        released = true;
        listener = null;
        activity = null;
    }
}
