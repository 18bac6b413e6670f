// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.ADJgSplashAd): a splash ad shown in
// the caller's container. A load reports no fill (see ADJgBaseAd.loadAd).
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

public class ADJgSplashAd extends ADJgBaseAd<ADJgSplashAdListener> {
    private final ViewGroup parent;
    private ADSuyiSplashAdContainer container;
    private boolean immersive;

    public ADJgSplashAd(Activity activity, ViewGroup container) {
        super(activity);
        this.parent = container;
    }

    public ADJgSplashAd(Fragment fragment, ViewGroup container) {
        super(fragment);
        this.parent = container;
    }

    @Override
    protected void onFailed(ADJgSplashAdListener listener, ADJgError error) {
        listener.onAdFailed(error);
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public boolean isImmersive() {
        return immersive;
    }

    /** The frame the ad is shown in, put into the caller's container on first use. */
    public ADSuyiSplashAdContainer getContainer() {
        if (container == null && parent != null) {
            container = new ADSuyiSplashAdContainer(parent.getContext());
            parent.addView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    @Override
    public void release() {
        if (container != null && parent != null) {
            parent.removeView(container);
        }
        container = null;
        super.release();
    }
}
