/*
 * Starts the ad SDK at most once per process and hands out its manager. init goes through
 * initSdkOnce, which checks a static flag, builds a config whose personal-ads setting comes from a
 * stored preference, and starts the SDK with a callback that only logs the outcome. get returns
 * the SDK's manager directly and does not start the SDK itself.
 */
package app.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PrefsUtils;

public class TTAdManagerHolder {
    private final static String TAG = "TTAdManagerHolder";
    private static boolean sdkInitialized;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        initSdkOnce(context);
    }

    private static void initSdkOnce(Context context) {
        // The flag is set as soon as TTAdSdk.init returns, not in the callback, so a later init
        // call does nothing even when the fail callback reports an error.
        if (!sdkInitialized) {
            TTAdSdk.init(context, buildAdConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
            sdkInitialized = true;
        }
    }

    private static TTAdConfig buildAdConfig(Context context) {
        // A true preference means personalized ads were turned off and gives value "0"; the
        // default false gives "1". The two builders differ only in that value.
        boolean isClosePersonalAds = PrefsUtils.getBoolean(context, "key_is_close_personal_ad", false);
        if (isClosePersonalAds) {
            return new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(false)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .needClearTaskReset()
                    .data(buildPersonalAdsData("0"))
                    .build();
        }
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .data(buildPersonalAdsData("1"))
                .build();
    }

    /**
     * 个性化广告
     *
     * @param enabled 是否开启个性化广告（0-关闭，1-开启）
     */
    private static String buildPersonalAdsData(String enabled) {
        // Builds a one-element JSON array, e.g. for "1" the string
        // [{"name":"personal_ads_type","value":"1"}]; if building it throws, the trace is printed
        // and an empty string is returned.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", enabled);
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
