/*
 * Loads native feed ads for a NativeAd by trying the placement's ad sources one after another. On
 * each failure, handleAdFailed records the error and advances to the next source. It then requests
 * from that source or, once the list is exhausted, reports an overall -2011 failure and finishes
 * the load. A successful batch is stored in the ad info map with a fresh AdItemState per item,
 * reported, and handed to the NativeAd's listener. Render failures are flagged per item, so each
 * item's failure is forwarded upstream once.
 */
package com.dalnerio.ad.loader;

import android.os.Handler;

import com.dalnerio.ad.NativeAd;
import com.dalnerio.ad.base.BaseAdInfo;
import com.dalnerio.ad.bean.NativeAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.NativeAdListener;
import com.dalnerio.core.base.BaseListAdLoader;
import com.dalnerio.core.base.LoadState;
import com.dalnerio.core.model.AdItemState;
import com.dalnerio.core.model.AdPlacementData;
import com.dalnerio.core.model.AdSource;
import com.dalnerio.core.report.AdEventReporter;
import com.dalnerio.utils.DalneRioAdUtil;
import com.dalnerio.utils.DalneRioLogUtil;

import java.util.List;

/**
 * 信息流广告加载器
 */
public class NativeAdLoader extends BaseListAdLoader implements NativeAdListener {

    public NativeAdLoader(NativeAd ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void startLoad(AdPlacementData json, int totalNum) {
        // These flags are reset and sourceIndex is set back to -1 before the base start, so a
        // reused loader does not carry over state from its previous run.
        this.received = false;
        this.finished = false;
        this.sourceIndex = -1;
        this.failed = false;

        super.startLoad(json, totalNum);
    }

    @Override
    protected void handleAdFailed(DalneRioError error) {
        // isStopped returns false in this class, so here only a released ad ends failure handling
        // early.
        if (isStopped() || DalneRioAdUtil.isReleased(this.baseAd)) {
            return;
        }

        if (error != null && DalneRioLogUtil.needShowLog()) {
            DalneRioLogUtil.d("当前广告位请求广告失败，错误信息 : " + error.toString());
        }
        // Each source's error is added before advancing, so earlier failures are already recorded
        // by the time -2011 is reported.
        addErrorDesc(error);

        moveToNextSource();
        List<AdSource> adSources = this.adSources;
        // Exhaustion test after advancing. With two sources, once sourceIndex reaches 2, the check
        // 2 <= 2 holds, so the all-failed notice goes out and the load finishes instead of reading
        // past the list.
        if (adSources == null || adSources.size() <= this.sourceIndex) {
            notifyAllFailed(-2011, "当前广告位没有获取到广告，请结合descList排查原因");
            finishLoad();
        } else {
            AdSource source = this.currentSource;
            // A null current source, like a source at its show limit below, is handled as another
            // failure. The recursive call advances again, so such sources are skipped until one
            // can be requested or the list runs out.
            if (source == null) {
                handleAdFailed(DalneRioError.createErrorDesc(
                        "unknown",
                        null,
                        -2017,
                        "平台的广告位信息为空")
                );
            } else {
                // 在处理失败逻辑方法中，会进行一次达到展示上限的判断，如果没有达到上限时才会通过request再去请求广告
                if (source.hasReachedShowLimit()) {
                    handleAdFailed(
                            DalneRioError.createErrorDesc(
                                    this.getPlatformName(),
                                    this.posId,
                                    -2112,
                                    "已达到展示上限")
                    );
                } else {
                    // The request event is reported just before asking the NativeAd for ads from
                    // this source. Any throwable becomes a -2012 failure, which moves on to the
                    // next source.
                    try {
                        if (!DalneRioAdUtil.isReleased(this.baseAd)) {
                            AdEventReporter.report("request", this.currentSource, this.adCount, this.requestKey);
                            ((NativeAd) this.baseAd).requestAdInfo(this, this.currentSource);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        handleAdFailed(
                                DalneRioError.createErrorDesc(
                                        this.getPlatformName(),
                                        this.getPlatformPosId(),
                                        -2012,
                                        "获取广告时发生未知异常")
                        );
                    }
                }
            }
        }
    }

    // 信息流加载器不提供该实现
    protected LoadState createLoadState() {
        throw new AbstractMethodError();
    }

    protected AdItemState createItemHolder() {
        // Each received ad gets its own new holder, which onRenderFailed later uses to mark that
        // item as failed.
        return new AdItemState();
    }

    @Override
    protected boolean isStopped() {
        // Fixed to false, as are preload and bidding mode below, so the isStopped guards in this
        // class never return early.
        return false;
    }

    @Override
    protected boolean isPreloadMode() {
        return false;
    }

    @Override
    protected boolean isBiddingMode() {
        return false;
    }

    @Override
    protected void reportClose() {
        AdEventReporter.report("close", getCurrentAdSource(), 1, getRequestKey());
    }

    @Override
    public void onAdExpose(BaseAdInfo baseAdInfo) {
        onNativeExpose((NativeAdInfo) baseAdInfo);
    }

    @Override
    public void onAdReceive(List list) {
        if (isStopped()) {
            return;
        }
        // A null or empty list fails with -2110. A non-empty list arriving while the ad info map
        // is null fails with -2119 and is not stored.
        if (list != null && !list.isEmpty()) {
            if (getAdInfoMap() == null) {
                onAdFailed(
                        DalneRioError.createErrorDesc(
                                this.getPlatformName(),
                                this.getPlatformPosId(),
                                -2119,
                                "加载器已被销毁")
                );
            } else {
                // Items are put into the map before the success report and the listener callback,
                // so render-failure lookups can find them. The reported count is the list size;
                // for example, three ads report 3.
                onLoadSuccess();
                for (int i = 0; i < list.size(); i++) {
                    getAdInfoMap().put(list.get(i), createItemHolder());
                }
                AdEventReporter.report("success", getCurrentAdSource(), list.size(), getRequestKey());
                // 回调返回数据
                if (DalneRioAdUtil.canCallBack(getBaseAd())) {
                    ((NativeAd) getBaseAd()).getListener().onAdReceive(list);
                }
            }
        } else {
            onAdFailed(DalneRioError.createErrorDesc(
                    this.getPlatformName(),
                    this.getPlatformPosId(),
                    -2110,
                    "返回的广告数据为空")
            );
        }
    }

    public void onNativeExpose(NativeAdInfo nativeAdInfo) {
        // The override above casts generic exposures to NativeAdInfo and routes them here; this
        // method hands them to the base loader's onAdExpose.
        super.onAdExpose(nativeAdInfo);
    }

    @Override
    public void onRenderFailed(NativeAdInfo nativeAdInfo, DalneRioError error) {
        if (error != null) {
            DalneRioLogUtil.d(error.toString());
        }
        if (nativeAdInfo != null && getAdInfoMap() != null) {
            AdItemState holder = getAdInfoMap().get(nativeAdInfo);
            // The holder flag lets the upstream callback fire only once per item. Repeat failures
            // for the same item, null items, and items missing from the map are only logged, and
            // only when an error is given.
            if (holder != null && !holder.isRenderFailed()) {
                holder.setRenderFailed(true);
                // 回调上层提供的错误信息
                if (DalneRioAdUtil.canCallBack(getBaseAd())) {
                    ((NativeAd) getBaseAd()).getListener().onRenderFailed(nativeAdInfo, error);
                }
            }
        }
    }
}
