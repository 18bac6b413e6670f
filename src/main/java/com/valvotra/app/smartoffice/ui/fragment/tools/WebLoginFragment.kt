/*
 * Drives a scan-to-login confirmation screen from the scan result and type code passed in its
 * navigation arguments. When data loads, it makes one preparatory view model call chosen by the
 * type, or leaves at once if no scan result was passed. The toolbar's right menu and the first
 * text make one follow-up call and leave. The second text makes the login call for the type.
 * Leaving after a login depends on the success LiveData emitting true, which shows a toast and
 * navigates back.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.ScanLoginEnum
import com.valvotra.app.smartoffice.databinding.FragmentWebLoginBinding
import com.valvotra.app.smartoffice.viewmodel.WebLoginViewModel
import ext.initToolbar
import ext.navigateBack
import ext.setOnLimitClickListener
import ext.setRightMenu
import ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebLoginFragment : BaseFragment<WebLoginViewModel, FragmentWebLoginBinding>() {
    /**
     * Resolved lazily from the fragment's arguments on first access, so it is only read inside
     * callbacks that run after the fragment has its arguments.
     */
    private val navArgs by navArgs<WebLoginFragmentArgs>()
    private val webLoginViewModel by viewModel<WebLoginViewModel>()

    override fun observeData() {
        // Observed with the fragment as lifecycle owner; a false value is ignored, so the screen
        // stays open after a failed login.
        webLoginViewModel.getLoginSuccess().observe(this) {
            if (it) {
                toast("登录成功", mActivity)
                navigateBack()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar(mDataBinding.toolbar, true, R.color.background_color)
        // The when has no else branch, so a type other than DEVICE or APP makes no call and only
        // navigates back; a null scan result also still navigates back.
        mDataBinding.toolbar.setRightMenu("", null, R.drawable.ic_delete) {
            navArgs.scanResult?.let { result ->
                when (navArgs.type) {
                    ScanLoginEnum.DEVICE.code -> {
                        // If the key is missing, Kotlin's nullable toString() passes the literal
                        // string "null" rather than failing.
                        webLoginViewModel.checkSn(result.codeParam["device_sn"].toString())
                    }

                    ScanLoginEnum.APP.code -> {
                        webLoginViewModel.bindAppSession(
                            result.codeParam["app_id"].toString(),
                            result.codeParam["session_id"].toString()
                        )
                    }
                }
            }
            navigateBack()
        }

        mDataBinding.textFirst.setOnLimitClickListener {
            navArgs.scanResult?.let { result ->
                when (navArgs.type) {
                    ScanLoginEnum.DEVICE.code -> {
                        webLoginViewModel.checkSn(result.codeParam["device_sn"].toString())
                    }

                    ScanLoginEnum.APP.code -> {
                        webLoginViewModel.bindAppSession(
                            result.codeParam["app_id"].toString(),
                            result.codeParam["session_id"].toString()
                        )
                    }
                }
            }

            navigateBack()
        }

        // Unlike the other two actions this one does not navigate back itself; the success
        // observer closes the screen.
        mDataBinding.textSecond.setOnLimitClickListener {
            navArgs.scanResult?.let { result ->
                when (navArgs.type) {
                    ScanLoginEnum.DEVICE.code -> {
                        webLoginViewModel.loginWithSn(result.codeParam["device_sn"].toString())
                    }

                    ScanLoginEnum.APP.code -> {
                        webLoginViewModel.loginWithSession(
                            result.codeParam["app_id"].toString(),
                            result.codeParam["session_id"].toString()
                        )
                    }

                    else -> {
                        webLoginViewModel.loginWithClient(
                            result.codeParam["client_id"].toString(),
                            result.codeParam["sid"].toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the same Koin-provided instance the fragment observes and calls, so the base class
     * holds that instance rather than a second one.
     */
    override fun createViewModel(): WebLoginViewModel {
        return webLoginViewModel
    }

    override fun loadData() {
        // The elvis branch runs when scanResult is null, and also if the chosen view model call
        // itself returns null, since the when is the lambda's value.
        navArgs.scanResult?.let { result ->
            when (navArgs.type) {
                ScanLoginEnum.DEVICE.code -> {
                    webLoginViewModel.unbindSn(result.codeParam["device_sn"].toString())
                }

                ScanLoginEnum.APP.code -> {
                    webLoginViewModel.unbindAppSession(
                        result.codeParam["app_id"].toString(),
                        result.codeParam["session_id"].toString()
                    )
                }

                else -> {
                    // The event name is built from client_id; for example, client_id "web" gives
                    // "web.login.scan", and a missing client_id gives "null.login.scan".
                    webLoginViewModel.updateSession(
                        result.codeParam["sid"].toString(),
                        hashMapOf("event" to "${result.codeParam["client_id"]}.login.scan")
                    )
                }
            }
        } ?: navigateBack()
    }
}
