// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo): a loaded splash
// ad that a platform adapter shows.
package cn.jiguang.jgssp.ad.data;

import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

public interface ADJgSplashAdInfo extends ADJgAdInfo {
    boolean isReady();

    boolean hasExpired();

    boolean hasShown();

    void showSplash(ADSuyiSplashAdContainer container);
}
