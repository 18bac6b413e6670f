/*
 * Shows a GDT splash ad in the fragment's container and sends the hosting SplashAdActivity to its
 * main screen when there is no ad, when the ad is dismissed, or when the user returns after
 * leaving. initView builds the SplashAD with its listener and then calls fetchAndShowIn, which
 * loads and displays the ad in one step. The stopped flag links onStop to onResume.
 */
package com.valvotra.app.smartoffice.ui.fragment.ad

import android.os.Bundle
import android.view.View
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentSplashAdBinding
import com.valvotra.app.smartoffice.ui.activity.SplashAdActivity
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class GdtSplashFragment : BaseDbFragment<FragmentSplashAdBinding>() {

    private lateinit var splashAd: SplashAD

    // Set once the fragment was stopped; coming back then moves on instead of showing the ad again
    private var stopped = false

    override fun layoutId(): Int {
        return R.layout.fragment_splash_ad
    }

    override fun loadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The listener is given to the constructor, so it is in place before fetchAndShowIn
        // starts.
        splashAd = SplashAD(mActivity, "YOUR_GDT_SPLASH_POS_ID", object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) {
                // Hiding the placeholder layout once the ad has loaded uncovers the container.
                mDataBinding.layoutSplash.visibility = View.GONE
            }

            override fun onNoAD(error: AdError?) {
                (mActivity as SplashAdActivity).goToMain()
            }

            override fun onADPresent() {
            }

            override fun onADExposure() {
            }

            override fun onADClicked() {
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADDismissed() {
                (mActivity as SplashAdActivity).goToMain()
            }
        }, 0)
        // This needs both splashAd and the binding to exist, so it must stay after the
        // constructor.
        splashAd.fetchAndShowIn(mDataBinding.splashContainer)
    }

    override fun onResume() {
        // Returning after a stop goes to main instead of resuming the ad.
        if (stopped) {
            (mActivity as SplashAdActivity).goToMain()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The flag is set after super.onStop and is never cleared.
        stopped = true
    }

}
