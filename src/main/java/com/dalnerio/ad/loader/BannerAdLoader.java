/*
 * Loads banner ads for a BannerAd, passing receive and failure callbacks on to the base loader
 * while managing the ad's container views. The container is cleared on release, and also on
 * failure when auto-refresh is off. Only the first reportRequest call is silent; every later call
 * reports a request event.
 */
package com.dalnerio.ad.loader;

import android.os.Handler;

import com.dalnerio.ad.BannerAd;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.bean.BannerAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.BannerAdListener;
import com.dalnerio.core.base.BaseAdLoader;
import com.dalnerio.core.base.LoadState;
import com.dalnerio.core.report.AdEventReporter;
import com.dalnerio.utils.DalneRioAdUtil;

public class BannerAdLoader extends BaseAdLoader implements BannerAdListener {

    // 首次请求不上报 request 事件
    private boolean initialRequest = true;

    public BannerAdLoader(BannerAd ad, Handler handler) {
        super(ad, handler);
    }

    public void onBannerReceive(BannerAdInfo bannerAdInfo) {
        // In auto-refresh mode, entries from the previous round are dropped from the ad info map
        // before the base class records the new banner.
        if (isAutoRefresh()) {
            getAdInfoMap().clear();
        }
        super.onAdReceive(bannerAdInfo);
    }

    @Override
    protected LoadState createLoadState() {
        return new LoadState();
    }

    @Override
    protected void reportClose() {
        AdEventReporter.report("close", getCurrentAdSource(), 1, getRequestKey());
    }

    @Override
    protected void reportRequest() {
        // The first call only clears the flag, so the request event is sent from the second call
        // onward.
        if (this.initialRequest) {
            this.initialRequest = false;
        } else {
            AdEventReporter.report("request", getCurrentAdSource(), 1, getRequestKey());
        }
    }

    @Override
    public void onAdFailed(DalneRioError error) {
        BannerAd ad = (BannerAd) getBaseAd();
        // With auto-refresh off, a failure takes the current banner off screen; with auto-refresh
        // on, the container is left unchanged. A released ad or a null container skips the
        // removal.
        if (!isAutoRefresh()) {
            if (!DalneRioAdUtil.isReleased(ad) && ad.getContainer() != null) {
                ad.getContainer().removeAllViews();
            }
        }
        super.onAdFailed(error);
    }

    @Override
    public void onAdReceive(BaseAdInfo baseAdInfo) {
        // The generic receive callback expects a BannerAdInfo; any other type makes the cast throw
        // ClassCastException.
        onBannerReceive((BannerAdInfo) baseAdInfo);
    }

    @Override
    public void release() {
        BannerAd ad = (BannerAd) getBaseAd();
        // The container is emptied before the base release runs; a null ad or container skips this
        // step.
        if (ad != null && ad.getContainer() != null) {
            ad.getContainer().removeAllViews();
        }
        super.release();
    }
}
