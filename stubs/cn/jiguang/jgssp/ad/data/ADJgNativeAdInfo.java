// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo): one native ad.
package cn.jiguang.jgssp.ad.data;

public interface ADJgNativeAdInfo extends ADJgAdInfo {
    /** True for a template ad the SDK renders itself (see ADJgNativeExpressAdInfo). */
    boolean isNativeExpress();
}
