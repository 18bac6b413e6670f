/*
 * Shows a welcome screen with dark status bar icons. Tapping either the skip text or the start
 * layout goes through enterLoginPage, which records that the guide has been seen and then moves to
 * the login page.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valvotra.app.mvvm_core.base.activity.BaseDbActivity
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.ActivityWelcomeBinding
import com.gyf.immersionbar.ImmersionBar
import ext.clickWithTrigger
import preference.StateFactory

class WelcomeActivity : BaseDbActivity<ActivityWelcomeBinding>() {
    /**
     * Preference-backed flag that defaults to false. It is written only by enterLoginPage.
     */
    var hasShowGuide by StateFactory.booleanPreference(false)

    override fun getLayoutId(): Int = R.layout.activity_welcome
    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            init()
        }
        mDataBinding.tvSkip.clickWithTrigger(500) {
            enterLoginPage()
        }

        mDataBinding.layoutStart.clickWithTrigger(500) {
            enterLoginPage()
        }
    }

    private fun enterLoginPage() {
        // The flag is saved before leaving. finish() then removes this screen, so pressing back
        // from login cannot reopen it.
        hasShowGuide = true
        val intent = Intent(this@WelcomeActivity, LoginContentActivity::class.java)
        this@WelcomeActivity.startActivity(intent)
        this@WelcomeActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        this@WelcomeActivity.finish()
    }

}
