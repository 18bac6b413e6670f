// Part of the JG-SSP Beizi adapter (cn.jiguang.jgssp.adapter.beizi) that the first commit lacks;
// it joins the Beizi SDK stand-in (com.beizi.fusion) to the JG-SSP stand-in.
// A loaded ad: the listener it reports to and the platform's ad object.
package cn.jiguang.jgssp.adapter.beizi.data;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;

public class BaseAdInfo<L, A> implements ADJgAdInfo {
    private final String adapterVersion;
    private L listener;
    private A adapterAdInfo;
    private boolean released;

    public BaseAdInfo(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public A getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(A adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    /** Drops the platform ad and the listener. */
    public void releaseAdapter() {
        listener = null;
    }

    @Override
    public void release() {
        released = true;
        releaseAdapter();
    }
}
