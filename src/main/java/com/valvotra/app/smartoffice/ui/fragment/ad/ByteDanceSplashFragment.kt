/*
 * Loads a CSJ splash ad into the fragment's container and sends the hosting SplashAdActivity to
 * its main screen when the ad fails, is closed, or the user returns after leaving. initView
 * creates the ad client, builds the slot and starts loading. The listener then hides the
 * placeholder layout, shows the rendered ad and attaches SplashAdCloseListener. The stopped flag,
 * set in onStop and read in onResume, is the only state kept between calls.
 */
package com.valvotra.app.smartoffice.ui.fragment.ad

import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentSplashAdBinding
import com.valvotra.app.smartoffice.ui.activity.SplashAdActivity

class ByteDanceSplashFragment : BaseDbFragment<FragmentSplashAdBinding>() {

    /**
     * Assigned in initView before loading starts, so reading it earlier throws.
     */
    private lateinit var ttAdNative: TTAdNative

    // Set once the fragment was stopped; coming back then moves on instead of showing the ad again
    private var stopped = false

    override fun layoutId(): Int {
        return R.layout.fragment_splash_ad
    }

    override fun loadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity)
        val adslot = AdSlot.Builder()
            .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
            .setSupportDeepLink(false)
            .setExpressViewAcceptedSize(1080f, 1920f)
            .build()
        ttAdNative.loadSplashAd(adslot, object : TTAdNative.CSJSplashAdListener {

            override fun onSplashLoadSuccess(bytedanceSplashAd: CSJSplashAd?) {
            }

            // There is no retry, so a load failure ends the splash at once.
            override fun onSplashLoadFail(error: CSJAdError?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onSplashRenderSuccess(bytedanceSplashAd: CSJSplashAd?) {
                // A null ad is handled the same way as a render failure.
                if (bytedanceSplashAd != null) {
                    // If the activity is already finishing, no ad is shown and goToMain is not
                    // called again.
                    if (mActivity.isFinishing) return
                    mDataBinding.layoutSplash.visibility = View.GONE
                    mDataBinding.splashContainer.removeAllViews()
                    bytedanceSplashAd.showSplashView(mDataBinding.splashContainer)
                    // The listener holds the fragment so that it can reach mActivity when the ad
                    // closes.
                    bytedanceSplashAd.setSplashAdListener(SplashAdCloseListener(this@ByteDanceSplashFragment))
                } else {
                    (mActivity as SplashAdActivity).goToMain()
                }
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                (mActivity as SplashAdActivity).goToMain()
            }

        }, 3000)
    }

    override fun onResume() {
        // After a stop, a resume goes to main instead of showing the ad again, and this runs
        // before super.onResume.
        if (stopped) {
            (mActivity as SplashAdActivity).goToMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The flag is never reset, so every later resume leaves the splash.
        stopped = true
    }

    /**
     * Only the close event acts here, while show and click are ignored.
     */
    private class SplashAdCloseListener(private val fragment: ByteDanceSplashFragment) : CSJSplashAd.SplashAdListener {

        override fun onSplashAdShow(ad: CSJSplashAd?) {
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            (fragment.mActivity as SplashAdActivity).goToMain()
        }

    }

}
