/*
 * Hosts a full-screen splash ad fragment and offers goToMain to move on to MainActivity. initData
 * adds the fragment chosen by adSource, and back presses are swallowed while the ad shows. Nothing
 * in this activity calls goToMain itself.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valvotra.app.mvvm_core.base.activity.BaseDbActivity
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.ActivitySplashAdBinding
import com.valvotra.app.smartoffice.databinding.FragmentSplashAdBinding
import com.valvotra.app.smartoffice.ui.fragment.ad.ByteDanceSplashFragment
import com.valvotra.app.smartoffice.ui.fragment.ad.GdtSplashFragment
import com.valvotra.app.smartoffice.ui.fragment.ad.JgSplashFragment
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.internal.CancelAdapt

class SplashAdActivity : BaseDbActivity<ActivitySplashAdBinding>(), CancelAdapt {
    // 开屏广告来源
    private val adSource = 3
    override fun getLayoutId(): Int = R.layout.activity_splash_ad

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
    }

    fun loadSplashAd() {
        // With adSource fixed at 3, the else branch always picks JgSplashFragment; 1 and 2 would
        // pick the other two fragments.
        val splashFragment: BaseDbFragment<FragmentSplashAdBinding> = when(adSource) {
            1 -> ByteDanceSplashFragment()
            2 -> GdtSplashFragment()
            else -> JgSplashFragment()
        }
        // Committing with state loss allowed avoids an exception if the activity has already saved
        // its state.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, splashFragment)
            show(splashFragment)
            commitAllowingStateLoss()
        }
        // Runs the add at once instead of on a later frame, so the fragment is attached when this
        // returns.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * An empty override means the system back gesture cannot dismiss the ad.
     */
    override fun onBackPressed() {
    }


    /**
     * Finishes after starting MainActivity, so this screen is removed from the back stack.
     */
    fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The ad loads after the base setup has run.
     */
    override fun initData() {
        super.initData()
        loadSplashAd()
    }
}
