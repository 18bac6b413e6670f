/*
 * Wraps a loaded SplashAd and draws it into a given container at most once. showSplash returns
 * early if the container is null, the object is released, the wrapped ad is missing, the ad was
 * already shown, or the isReady/hasExpired checks fail. releaseAdapter clears the wrapped ad.
 */
package cn.jiguang.jgssp.adapter.beizi.data;

import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

import com.beizi.fusion.SplashAd;

public class SplashAdInfo extends BaseAdInfo<ADJgSplashAdListener, SplashAd> implements ADJgSplashAdInfo {

    /**
     * Set to true only after the wrapped ad's show call returns; showSplash reads it through
     * hasShown to refuse a second display.
     */
    private boolean hasShown;

    public SplashAdInfo(String adapterVersion) {
        super(adapterVersion);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clearing the wrapped ad makes the null check in showSplash stop any show after release.
        setAdapterAdInfo(null);
    }


    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }


    @Override
    public boolean hasShown() {
        return hasShown;
    }

    @Override
    public void showSplash(ADSuyiSplashAdContainer container) {
        if (container == null) {
            return;
        }
        if (isReleased()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (getAdapterAdInfo() == null) {
            return;
        }
        if (hasShown()) {
            return;
        }
        if (hasExpired()) {
            return;
        }
        container.removeCustomSkipView();
        getAdapterAdInfo().show(container);
        hasShown = true;
    }

    @Override
    public void setAdapterAdInfo(SplashAd adapterAdInfo) {
        super.setAdapterAdInfo(adapterAdInfo);
    }
}
