// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// One platform ad position to try, with how often it may be shown.
package com.dalnerio.core.model;

public class AdSource {
    private final String platform;
    private final String platformPosId;
    private final int showLimit;
    private int shown;

    public AdSource(String platform, String platformPosId, int showLimit) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.showLimit = showLimit;
    }

    public String getPlatform() { return platform; }
    public String getPlatformPosId() { return platformPosId; }
    public void onShown() { shown++; }

    /** True when the position was shown showLimit times (0 means no limit). */
    public boolean hasReachedShowLimit() {
        return showLimit > 0 && shown >= showLimit;
    }
}
