// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.ADJgBaseAd): what every ad object
// shares: the host activity, a listener, local extra params, release.
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;

public abstract class ADJgBaseAd<L> {
    private Activity activity;
    private Fragment fragment;
    private L listener;
    private ADJgExtraParams localExtraParams;
    private boolean released;

    protected ADJgBaseAd(Activity activity) {
        this.activity = activity;
    }

    protected ADJgBaseAd(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity getActivity() {
        return activity != null ? activity : fragment != null ? fragment.getActivity() : null;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    public ADJgExtraParams getLocalExtraParams() {
        return localExtraParams;
    }

    public void setLocalExtraParams(ADJgExtraParams localExtraParams) {
        this.localExtraParams = localExtraParams;
    }

    /** Hands a failed load to the listener. */
    protected abstract void onFailed(L listener, ADJgError error);

    /**
     * Requests an ad for the position. There is no ad server here: the listener's onAdFailed gets
     * a no-fill error, posted on the main looper as the SDK's callbacks are.
     */
    public void loadAd(String posId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released && listener != null) {
                onFailed(listener, new ADJgError(ADJgError.ERROR_NO_FILL, "no ad for position " + posId));
            }
        });
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        listener = null;
        activity = null;
        fragment = null;
    }
}
