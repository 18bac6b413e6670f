/*
 * Registers the Beizi ad platform with the aggregator SDK. It reports the Beizi SDK versions this
 * adapter supports and its own adapter version, and it returns a loader for each supported ad
 * type. It also starts the Beizi SDK once per process. A static flag guards the start, so repeat
 * calls do nothing, and the personalization setting only reaches Beizi after the start has run.
 */
package cn.jiguang.jgssp.adapter.beizi;

import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniter;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniterExtParams;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterSetting;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.adapter.beizi.loader.NativeAdLoader;
import cn.jiguang.jgssp.adapter.beizi.loader.SplashAdLoader;
import cn.jiguang.jgssp.config.ADJgInitConfig;

import com.beizi.fusion.BeiZis;

import java.util.Arrays;
import java.util.List;

public class ADSuyiIniter implements ADSuyiAdapterIniter, ADSuyiAdapterSetting {
    /**
     * Returned through Arrays.asList, so callers get a fixed-size list view of this array.
     */
    private static final String[] supportedSdkVersions = new String[]{// 支持的SDK版本
            "3.7.3.04142",
    };
    /**
     * Static, so every instance shares it. It is set as soon as BeiZis.init returns, without
     * waiting for InitCallback.
     */
    private static boolean initialized = false;
    public static final String PLATFORM = "beizi";//平台标识

    @Override
    public List<String> getSupportADSuyiSdkVersions() {
        return Arrays.asList(supportedSdkVersions);
    }

    @Override
    public ADSuyiAdapterLoader getSuyiAdapterLoader(String adType) {
        // Only "splashad" and "flow" map to loaders. Any other type, including null, gets null,
        // because equals is called on the literal.
        if ("splashad".equals(adType)) {
            return new SplashAdLoader();
        } else if ("flow".equals(adType)) {
            return new NativeAdLoader();
        }
        return null;
    }

    @Override
    public void init(ADSuyiPlatform adSuyiPlatform, ADSuyiAdapterIniterExtParams adSuyiAdapterIniterExtParams) {
        try {
            // A null platform or one that fails check() leaves the flag false, so a later call can
            // try again. An exception before the flag is set also leaves it false.
            if (!initialized && null != adSuyiPlatform && adSuyiPlatform.check()) {
                ADJgInitConfig config = ADJgSdk.getInstance().getConfig();
                BeiZis.setOaidVersion("1.2.1");
                BeiZis.init(ADJgSdk.getInstance().getContext(), adSuyiPlatform.getAppId(), new InitCallback(this,config));
                initialized = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public boolean inited() {
        return initialized;
    }

    @Override
    public void setPersonalizedAdEnabled(boolean enabled) {
        // Before init the value is dropped, not stored for later.
        if (initialized) {
            BeiZis.setSupportPersonalized(enabled);
        }
    }

    @Override
    public String getAdapterVersion() {
        return "4.90.2.49.07102";
    }

}
