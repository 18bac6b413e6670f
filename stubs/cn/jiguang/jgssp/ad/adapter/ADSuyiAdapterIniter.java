// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniter): a platform
// adapter: starts the platform SDK and hands out a loader per ad type.
package cn.jiguang.jgssp.ad.adapter;

import java.util.List;

import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;

public interface ADSuyiAdapterIniter {
    List<String> getSupportADSuyiSdkVersions();

    ADSuyiAdapterLoader getSuyiAdapterLoader(String adType);

    void init(ADSuyiPlatform platform, ADSuyiAdapterIniterExtParams extParams);

    boolean inited();

    String getAdapterVersion();
}
