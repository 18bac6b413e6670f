// Part of the JG-SSP Beizi adapter (cn.jiguang.jgssp.adapter.beizi) that the first commit lacks;
// it joins the Beizi SDK stand-in (com.beizi.fusion) to the JG-SSP stand-in.
// Passes a Beizi native ad's load failure on to the app's JG-SSP native listener.
package cn.jiguang.jgssp.adapter.beizi.listener;

import android.view.View;

import com.beizi.fusion.NativeAdListener;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;

public class NativeAdAdapterListener implements NativeAdListener {
    private final String posId;
    private final String platformPosId;
    private ADJgNativeAdListener listener;

    public NativeAdAdapterListener(String posId, String platformPosId, ADJgNativeAdListener listener) {
        this.posId = posId;
        this.platformPosId = platformPosId;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(View view) {
    }

    @Override
    public void onAdFailed(int errorCode) {
        if (listener != null) {
            listener.onAdFailed(new ADJgError(errorCode, "beizi: no ad for " + posId + "/" + platformPosId));
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClosed(View view) {
    }

    @Override
    public void onAdClick() {
    }

    public void release() {
        listener = null;
    }
}
