/*
 * A screen with no layout of its own that routes the user on: it records any deep-link URI, opens
 * exactly one next activity based on three stored preferences, then finishes itself. The checks
 * run in a fixed order: privacy acceptance, then login token, then the ad flag.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import common.booleanPref
import common.stringPref
import config.ApiConfig
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : AppCompatActivity(), CancelAdapt {

    /**
     * Preference-backed values; the defaults "" and false send a fresh install to PrivacyActivity
     * first.
     */
    private val token by stringPref("")
    private val hasAcceptPrivacy by booleanPref(false)
    val hasCloseAd by booleanPref(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // The deep link is stored before routing, so it is kept whichever screen opens next.
        intent.data?.let {
            ApiConfig.setDeepLinkUrlValue(it.toString())
        }
        when {
            //未同意隐私协议
            !hasAcceptPrivacy -> {
                startActivity(Intent(this, PrivacyActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            //未登录
            token.isEmpty() -> {
                startActivity(Intent(this, LoginContentActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            //已登录
            else -> {
                // A logged-in user sees the splash ad unless it has been closed, in which case the
                // app goes straight to MainActivity.
                when {
                    !hasCloseAd -> {
                        startActivity(Intent(this, SplashAdActivity::class.java))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }

                    else -> {
                        startActivity(Intent(this, MainActivity::class.java))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            }
        }
        // Finishes on every path, so pressing back from the next screen never returns here.
        finish()
    }

}
