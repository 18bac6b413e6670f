// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterSetting).
package cn.jiguang.jgssp.ad.adapter;

public interface ADSuyiAdapterSetting {
    void setPersonalizedAdEnabled(boolean enabled);
}
