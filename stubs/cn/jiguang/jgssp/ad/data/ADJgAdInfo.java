// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADJgAdInfo): one loaded ad.
package cn.jiguang.jgssp.ad.data;

public interface ADJgAdInfo {
    boolean isReleased();

    /** Frees what the platform adapter holds for this ad. */
    void release();
}
