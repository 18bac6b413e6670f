// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.listener.ADJgAdListener): the
// callbacks every ad type shares.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgAdListener<T extends ADJgAdInfo> {
    void onAdReceive(T adInfo);

    void onAdExpose(T adInfo);

    void onAdClick(T adInfo);

    void onAdClose(T adInfo);

    void onAdFailed(ADJgError error);
}
