// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.data.ADJgNativeExpressAdInfo): a native
// ad rendered by the SDK into a view.
package cn.jiguang.jgssp.ad.data;

import android.view.View;
import android.view.ViewGroup;

public interface ADJgNativeExpressAdInfo extends ADJgNativeAdInfo {
    View getNativeExpressAdView(ViewGroup container);

    void render(ViewGroup container);
}
