// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// Loads ads for one ad object: keeps what came back and passes results to the ad's listener.
package com.dalnerio.core.base;

import android.os.Handler;

import com.dalnerio.ad.BaseAd;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.model.AdItemState;
import com.dalnerio.core.model.AdSource;
import com.dalnerio.utils.DalneRioAdUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseAdLoader {
    protected BaseAd baseAd;
    protected final Handler handler;
    protected AdSource currentSource;
    protected String requestKey = UUID.randomUUID().toString();
    protected boolean autoRefresh;
    protected LoadState loadState;
    private Map<Object, AdItemState> adInfoMap = new LinkedHashMap<>();

    protected BaseAdLoader(BaseAd ad, Handler handler) {
        this.baseAd = ad;
        this.handler = handler;
    }

    public BaseAd getBaseAd() { return baseAd; }
    public AdSource getCurrentAdSource() { return currentSource; }
    public String getRequestKey() { return requestKey; }
    public boolean isAutoRefresh() { return autoRefresh; }
    public void setAutoRefresh(boolean autoRefresh) { this.autoRefresh = autoRefresh; }
    public Map<Object, AdItemState> getAdInfoMap() { return adInfoMap; }

    protected abstract LoadState createLoadState();

    protected abstract void reportClose();

    protected void reportRequest() {
    }

    /** Keeps a received ad and hands it to the ad's listener. */
    @SuppressWarnings("unchecked")
    public void onAdReceive(BaseAdInfo adInfo) {
        if (adInfoMap == null || adInfo == null) return;
        adInfoMap.put(adInfo, new AdItemState());
        if (DalneRioAdUtil.canCallBack(baseAd) && baseAd.getListener() instanceof com.dalnerio.ad.listener.BannerAdListener) {
            ((com.dalnerio.ad.listener.BannerAdListener) baseAd.getListener()).onAdReceive(adInfo);
        }
    }

    public void onAdFailed(DalneRioError error) {
        if (DalneRioAdUtil.canCallBack(baseAd)) baseAd.getListener().onAdFailed(error);
    }

    public void release() {
        if (adInfoMap != null) {
            for (Object info : adInfoMap.keySet()) {
                if (info instanceof BaseAdInfo) ((BaseAdInfo) info).release();
            }
            adInfoMap.clear();
        }
        adInfoMap = null;
        baseAd = null;
    }
}
