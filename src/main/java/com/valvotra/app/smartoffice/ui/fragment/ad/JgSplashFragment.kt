/*
 * Shows a Jiguang splash ad in the fragment's container and sends the hosting SplashAdActivity to
 * its main screen on a click, close, skip or failure, or when the user returns after leaving.
 * initView creates the ad object bound to this fragment and its container. loadData then
 * configures it, sets the listener and loads, so initView must run first or the lateinit read
 * throws. A received ad hides the placeholder layout.
 */
package com.valvotra.app.smartoffice.ui.fragment.ad

import android.os.Bundle
import android.view.View
import cn.jiguang.jgssp.ad.ADJgSplashAd
import cn.jiguang.jgssp.ad.data.ADJgAdInfo
import cn.jiguang.jgssp.ad.error.ADJgError
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentSplashAdBinding
import com.valvotra.app.smartoffice.ui.activity.SplashAdActivity

class JgSplashFragment : BaseDbFragment<FragmentSplashAdBinding>() {

    private lateinit var adJgSplashAd: ADJgSplashAd

    // Set once the fragment was stopped; coming back then moves on instead of showing the ad again
    private var stopped = false
    override fun layoutId(): Int {
        return R.layout.fragment_splash_ad
    }

    override fun loadData() {
        adJgSplashAd.setImmersive(true)
        // The listener is set before loadAd, so no callback arrives without it.
        adJgSplashAd.setListener(object : ADJgSplashAdListener {

            // Unlike the other splash fragments, a click here also ends the splash.
            override fun onAdClick(adInfo: ADJgAdInfo?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onAdClose(adInfo: ADJgAdInfo?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onAdFailed(error: ADJgError?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onAdExpose(adInfo: ADJgAdInfo?) {
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onAdSkip(adInfo: ADJgAdInfo?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onAdReceive(adInfo: ADJgAdInfo?) {
                // Hiding the placeholder layout uncovers the container the ad was given.
                mDataBinding.layoutSplash.visibility = View.GONE
            }

            override fun onReward(adInfo: ADJgAdInfo?) {
            }
        })
        // Loading comes last, after immersive mode and the listener are set.
        adJgSplashAd.loadAd("YOUR_JG_SPLASH_POS_ID")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ad receives the fragment itself together with the container from the binding.
        adJgSplashAd = ADJgSplashAd(this, mDataBinding.splashContainer)
    }

    override fun onResume() {
        // A resume after a stop goes to main before super.onResume runs.
        if (stopped) {
            (mActivity as SplashAdActivity).goToMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The flag is never reset, so each later resume also leaves.
        stopped = true
    }

}
