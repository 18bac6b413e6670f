// Part of the JG-SSP Beizi adapter (cn.jiguang.jgssp.adapter.beizi) that the first commit lacks;
// it joins the Beizi SDK stand-in (com.beizi.fusion) to the JG-SSP stand-in.
// Passes a Beizi splash ad's events on to the app's JG-SSP splash listener.
package cn.jiguang.jgssp.adapter.beizi.listener;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;

import cn.jiguang.jgssp.ad.ADJgSplashAd;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

/**
 * Forwards Beizi splash events to the JG-SSP listener and shows the ad in the container once it
 * loads, which needs setSplashAd first; after release, every later event goes nowhere.
 */
public class SplashAdAdapterListener implements AdListener {
    private ADJgSplashAd splashAd;
    private ADSuyiSplashAdContainer container;
    private final String platformPosId;
    private ADJgSplashAdListener listener;
    private SplashAd bzSplashAd;

    public SplashAdAdapterListener(ADJgSplashAd splashAd, ADSuyiSplashAdContainer container,
                                   String platformPosId, ADJgSplashAdListener listener) {
        this.splashAd = splashAd;
        this.container = container;
        this.platformPosId = platformPosId;
        this.listener = listener;
    }

    public void setSplashAd(SplashAd splashAd) {
        this.bzSplashAd = splashAd;
    }

    @Override
    public void onAdLoaded() {
        if (bzSplashAd != null && container != null) {
            bzSplashAd.show(container);
        }
    }

    @Override
    public void onAdShown() {
        if (listener != null) listener.onAdExpose(null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (listener != null) {
            listener.onAdFailed(new ADJgError(errorCode, "beizi: no ad for " + platformPosId));
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClose(null);
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        if (listener != null) listener.onADTick(millisUntilFinished);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClick(null);
    }

    public void release() {
        listener = null;
        splashAd = null;
        container = null;
        bzSplashAd = null;
    }
}
