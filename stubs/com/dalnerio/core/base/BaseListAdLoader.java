// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// Loads a list of ads for a placement by trying its sources in order until one gives ads.
package com.dalnerio.core.base;

import android.os.Handler;

import com.dalnerio.ad.BaseAd;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.model.AdPlacementData;
import com.dalnerio.core.model.AdSource;
import com.dalnerio.utils.DalneRioAdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class BaseListAdLoader extends BaseAdLoader {
    protected boolean received;
    protected boolean finished;
    protected boolean failed;
    protected int sourceIndex = -1;
    protected List<AdSource> adSources;
    protected String posId;
    protected int adCount;
    protected final List<DalneRioError> errorDescList = new ArrayList<>();

    protected BaseListAdLoader(BaseAd ad, Handler handler) {
        super(ad, handler);
    }

    /** Starts with the placement's first source. */
    public void startLoad(AdPlacementData json, int totalNum) {
        adSources = json == null ? new ArrayList<>() : json.getSources();
        posId = json == null ? null : json.getPosId();
        adCount = totalNum;
        requestKey = UUID.randomUUID().toString();
        errorDescList.clear();
        handleAdFailed(null);
    }

    protected abstract void handleAdFailed(DalneRioError error);

    protected abstract boolean isStopped();

    protected abstract boolean isPreloadMode();

    protected abstract boolean isBiddingMode();

    protected void addErrorDesc(DalneRioError error) {
        if (error != null) errorDescList.add(error);
    }

    public List<DalneRioError> getErrorDescList() {
        return errorDescList;
    }

    protected void moveToNextSource() {
        sourceIndex++;
        currentSource = adSources != null && sourceIndex < adSources.size() ? adSources.get(sourceIndex) : null;
    }

    protected String getPlatformName() {
        return currentSource == null ? "unknown" : currentSource.getPlatform();
    }

    protected String getPlatformPosId() {
        return currentSource == null ? null : currentSource.getPlatformPosId();
    }

    protected void onLoadSuccess() {
        received = true;
        finished = true;
    }

    /** Every source failed: the ad's listener gets one error whose text lists the reasons. */
    protected void notifyAllFailed(int code, String message) {
        failed = true;
        if (DalneRioAdUtil.canCallBack(baseAd)) {
            baseAd.getListener().onAdFailed(DalneRioError.createErrorDesc("all", posId, code, message + " " + errorDescList));
        }
    }

    protected void finishLoad() {
        finished = true;
    }

    @Override
    public void onAdFailed(DalneRioError error) {
        handleAdFailed(error);
    }

    /** Counts the show against its source. */
    public void onAdExpose(BaseAdInfo adInfo) {
        if (currentSource != null) currentSource.onShown();
    }
}
