// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener).
package cn.jiguang.jgssp.ad.listener;

import java.util.List;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

/**
 * Callbacks a native ad request reports through, including render failures.
 */
public abstract class ADJgNativeAdListener {
    public abstract void onAdReceive(List<ADJgNativeAdInfo> adInfoList);

    public abstract void onAdExpose(ADJgNativeAdInfo adInfo);

    public abstract void onAdClick(ADJgNativeAdInfo adInfo);

    public abstract void onAdClose(ADJgNativeAdInfo adInfo);

    public abstract void onAdFailed(ADJgError error);

    public abstract void onRenderFailed(ADJgNativeAdInfo adInfo, ADJgError error);
}
