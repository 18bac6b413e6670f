// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
// Ad events (request, success, close, ...) would go to the SDK's report server; they are logged.
package com.dalnerio.core.report;

import com.dalnerio.core.model.AdSource;
import com.dalnerio.utils.DalneRioLogUtil;

public class AdEventReporter {
    public static void report(String event, AdSource source, int count, String requestKey) {
        DalneRioLogUtil.d("report " + event + " " + (source == null ? "-" : source.getPlatform()) + " x" + count + " " + requestKey);
    }
}
