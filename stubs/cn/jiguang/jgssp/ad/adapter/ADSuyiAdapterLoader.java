// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader): loads one
// ad type on one platform.
package cn.jiguang.jgssp.ad.adapter;

public interface ADSuyiAdapterLoader<A, L> {
    void loadAd(A ad, ADSuyiAdapterParams params, L listener);

    void onPaused();

    void onResumed();

    void release();
}
