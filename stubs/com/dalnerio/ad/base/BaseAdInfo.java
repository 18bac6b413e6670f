// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// One loaded ad.
package com.dalnerio.ad.base;

public class BaseAdInfo {
    private final String platform;
    private boolean released;

    public BaseAdInfo(String platform) {
        this.platform = platform;
    }

    public String getPlatform() { return platform; }
    public boolean isReleased() { return released; }
    public void release() { released = true; }
}
