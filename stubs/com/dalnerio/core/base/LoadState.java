// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// Where one load is: started, received, failed.
package com.dalnerio.core.base;

public class LoadState {
    public boolean started;
    public boolean received;
    public boolean failed;
}
