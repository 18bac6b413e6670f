// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// An app ad position and the platform sources to try for it, in order.
package com.dalnerio.core.model;

import java.util.ArrayList;
import java.util.List;

public class AdPlacementData {
    private final String posId;
    private final List<AdSource> sources;

    public AdPlacementData(String posId, List<AdSource> sources) {
        this.posId = posId;
        this.sources = sources == null ? new ArrayList<>() : sources;
    }

    public String getPosId() { return posId; }
    public List<AdSource> getSources() { return sources; }
}
