/*
 * Loads a Beizi splash ad into the container of the aggregator's splash ad object. loadAd stores
 * the ad, the params and the listener. tryLoad checks that the ad is not released, that a
 * container exists and that the params are complete before it calls loadSplashAd. That method
 * builds a SplashAdAdapterListener, sizes the ad, creates the Beizi SplashAd and links it back to
 * the listener before loading. release() releases the listener and clears all references. Pause
 * and resume do nothing.
 */
package cn.jiguang.jgssp.adapter.beizi.loader;

import cn.jiguang.jgssp.ad.ADJgSplashAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.adapter.beizi.listener.SplashAdAdapterListener;
import cn.jiguang.jgssp.adapter.beizi.util.ScreenUtil;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.beizi.fusion.SplashAd;

public class SplashAdLoader implements ADSuyiAdapterLoader<ADJgSplashAd, ADJgSplashAdListener> {

    private ADJgSplashAd splashAd;
    private ADSuyiAdapterParams adapterParams;
    private ADJgSplashAdListener splashAdListener;
    private SplashAdAdapterListener adapterListener;

    private void tryLoad() {
        // Unlike the native loader, this one also needs a container, because the adapter listener
        // is given that container.
        if (!ADJgAdUtil.isReleased(splashAd) && null != splashAd.getContainer()
                && null != adapterParams && null != adapterParams.getPlatform()
                && null != adapterParams.getPlatformPosId()
                && null != splashAdListener) {
            loadSplashAd(splashAd, adapterParams, splashAdListener);
        }
    }

    @Override
    public void release() {
        if (null != adapterListener) {
            adapterListener.release();
            adapterListener = null;
        }
        splashAd = null;
        adapterParams = null;
        splashAdListener = null;
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void loadAd(ADJgSplashAd suyiAdapterSplashAd, ADSuyiAdapterParams adapterParams, ADJgSplashAdListener adapterSplashAdListener) {
        this.splashAd = suyiAdapterSplashAd;
        this.adapterParams = adapterParams;
        this.splashAdListener = adapterSplashAdListener;
        tryLoad();
    }

    private void loadSplashAd(ADJgSplashAd splashAd,
                              ADSuyiAdapterParams adapterParams,
                              ADJgSplashAdListener splashAdListener) {
        //创建监听
        try {
            // The listener is made before sizing, so it exists even if the size lookup below
            // fails.
            adapterListener = new SplashAdAdapterListener(splashAd, splashAd.getContainer(), adapterParams.getPlatformPosId().getPlatformPosId(), splashAdListener);

            // Defaults to the full screen width and height, whereas the native loader defaults its
            // height to 0.
            int adWidth = (int) ScreenUtil.getScreenWidth(splashAd.getActivity()); // 默认广告模板宽度
            int adHeight = (int) ScreenUtil.getScreenHeight(splashAd.getActivity()); // 默认广告模板高度
            // Sizing has its own try, so a failure here keeps the screen size and the load still
            // goes ahead.
            try {
                ADJgExtraParams localExtraParams = splashAd.getLocalExtraParams();
                if (localExtraParams != null && localExtraParams.getAdSize() != null) {
                    ADJgAdSize adSize = localExtraParams.getAdSize();
                    if (adSize != null && adSize.getWidth() > 0) {
                        // Only positive dp values replace the default. For example, a width of 360
                        // dp becomes dp2px(360) pixels, and a height of 0 keeps the screen height.
                        adWidth = ScreenUtil.dp2px(splashAd.getActivity(), adSize.getWidth()); // 接入方定义的广告模板宽度
                    }
                    if (adSize != null && adSize.getHeight() > 0) {
                        adHeight = ScreenUtil.dp2px(splashAd.getActivity(), adSize.getHeight());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The second argument is passed as null, and the load timeout is 5000 ms.
            SplashAd bzSplashAd = new SplashAd(splashAd.getActivity(),
                    null,
                    adapterParams.getPlatformPosId().getPlatformPosId(),
                    adapterListener, 5000L);
            // The listener gets the Beizi ad before loadAd is called, so it already holds the ad
            // when load callbacks begin.
            adapterListener.setSplashAd(bzSplashAd);
            bzSplashAd.loadAd(adWidth, adHeight);
        } catch (Exception e) {
            // Failures are only printed. The splash listener is not called from here.
            e.printStackTrace();
        }
    }
}
