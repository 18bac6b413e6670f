// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener).
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;

public interface ADJgSplashAdListener extends ADJgAdListener<ADJgAdInfo> {
    void onADTick(long millisUntilFinished);

    void onAdSkip(ADJgAdInfo adInfo);

    void onReward(ADJgAdInfo adInfo);
}
