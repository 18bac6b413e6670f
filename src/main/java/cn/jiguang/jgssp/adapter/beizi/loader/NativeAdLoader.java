/*
 * Loads a Beizi template native ad on behalf of the aggregator's native ad object. loadAd stores
 * the ad, the params and the listener, and tryLoad goes on only when none of them is released or
 * missing. loadNativeAd then works out the pixel size and template type, builds a
 * NativeAdAdapterListener and starts a Beizi NativeAd. The listener is kept in a field so that
 * release can release it and clear every stored reference. Pause and resume do nothing.
 */
package cn.jiguang.jgssp.adapter.beizi.loader;

import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.adapter.beizi.listener.NativeAdAdapterListener;
import cn.jiguang.jgssp.adapter.beizi.util.ScreenUtil;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.beizi.fusion.NativeAd;

import java.util.Map;

public class NativeAdLoader implements ADSuyiAdapterLoader<ADJgNativeAd, ADJgNativeAdListener> {

    private ADJgNativeAd nativeAd;
    private ADSuyiAdapterParams adapterParams;
    private ADJgNativeAdListener nativeAdListener;
    private NativeAdAdapterListener adapterListener;

    private void tryLoad() {
        // When anything is missing it returns without loading, and no listener is told.
        if (!ADJgAdUtil.isReleased(nativeAd)
                && null != adapterParams && null != adapterParams.getPlatform()
                && null != adapterParams.getPlatformPosId()
                && null != nativeAdListener) {
            ADSuyiPlatformPosId platformPosId = adapterParams.getPlatformPosId();
            loadNativeAd(nativeAd, adapterParams.getPosId(), platformPosId, nativeAdListener);
        }
    }

    @Override
    public void release() {
        if (null != adapterListener) {
            adapterListener.release();
            adapterListener = null;
        }
        nativeAd = null;

        adapterParams = null;
        nativeAdListener = null;
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void loadAd(ADJgNativeAd suyiAdapterNativeAd, ADSuyiAdapterParams adapterParams, ADJgNativeAdListener adapterNativeAdListener) {
        this.nativeAd = suyiAdapterNativeAd;
        this.adapterParams = adapterParams;
        this.nativeAdListener = adapterNativeAdListener;
        tryLoad();
    }


    private void loadNativeAd(ADJgNativeAd nativeAd, String suyiPosId,
                              ADSuyiPlatformPosId adSuyiPlatformPosId,
                              ADJgNativeAdListener adapterNativeAdListener) {
        try {
            // Defaults are the full screen width and a height of 0. The height stays 0 unless the
            // caller gives a positive height.
            int adWidth = (int) ScreenUtil.getScreenWidth(nativeAd.getActivity()); // 默认广告模板宽度
            int adHeight = 0; // 默认广告模板高度
            //获取动态参数
            ADJgExtraParams localExtraParams = nativeAd.getLocalExtraParams();
            if (localExtraParams != null && localExtraParams.getAdSize() != null) {
                ADJgAdSize adSize = localExtraParams.getAdSize();
                // Only positive dp values take effect. For example, a size of 300 x 0 dp gives a
                // width of dp2px(300) pixels and keeps the height at 0.
                if (adSize != null && adSize.getWidth() > 0) {
                    adWidth = ScreenUtil.dp2px(nativeAd.getActivity(), adSize.getWidth()); // 接入方定义的广告模板宽度
                }
                if (adSize != null && adSize.getHeight() > 0) {
                    adHeight = ScreenUtil.dp2px(nativeAd.getActivity(), adSize.getHeight());
                }
            }
            // 模板类型，默认1
            int templateType = 1;
            // Has its own try: if localExtraParams is null, getExtraMap throws, the exception is
            // printed, and templateType stays 1.
            try {
                //获取动态参数
                Map<String, Object> extraMap = localExtraParams.getExtraMap();
                if (extraMap != null && extraMap.containsKey("templateType")) {
                    // The value must be an Integer. A value of another type, or null, throws
                    // inside the inner try, and the default of 1 is kept.
                    templateType = (Integer) extraMap.get("templateType");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //1.创建加载类
            adapterListener = new NativeAdAdapterListener(suyiPosId,
                    adSuyiPlatformPosId.getPlatformPosId(),
                    adapterNativeAdListener);
            // 5000 为广告加载超时时间
            NativeAd bzNativeAd = new NativeAd(nativeAd.getActivity(),
                    adSuyiPlatformPosId.getPlatformPosId(),
                    adapterListener,
                    5000L,
                    templateType);
            //2.加载广告
            bzNativeAd.loadAd(adWidth, adHeight);
        }catch (Exception e){
            // Any failure in sizing, setup or loading is only printed. The listener is not called
            // from here.
            e.printStackTrace();
        }
    }

}
