/*
 * Lets the user pick a Wi-Fi network and type its password for device setup, then returns the
 * network name and password to the previous screen as a fragment result. initView sets the texts
 * by navArgs.wifiType and wires the password toggle and the Next button. initData asks for fine
 * location, fills the network list dialog from the last scan results and fills in the current
 * SSID. observeData waits for the view model's result and sends it back. The toolbar arrow, system
 * back and a denied permission all navigate up and send an empty result under the same key.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentSelectWifiBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ext.requestPermission
import com.valvotra.app.smartoffice.ui.dialog.WifiListDialog
import com.valvotra.app.smartoffice.viewmodel.SelectWifiViewModel
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import extensions.navigate
import extensions.navigateUp
import extensions.setNavigation
import extensions.setOnClickExt
import util.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.RouteBuilder

class SelectWifiFragment :
    BaseFragment<SelectWifiViewModel, FragmentSelectWifiBinding>() {
    /**
     * Set in initView and switched on in onResume and off in onPause, so it intercepts back only
     * while this fragment is resumed.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * wifiType picks the 2.4 GHz-only or any-band mode; model is passed to connectWifi.
     */
    private val navArgs: SelectWifiFragmentArgs by navArgs()

    private val viewModel: SelectWifiViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_wifi
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }

        mDataBinding.toolbar.setNavigation(onClick = {
            finishWithEmptyResult()
        })
        // System back takes the same empty-result exit as the toolbar arrow.
        backPressedCallback = mActivity.addBackPressedCallback(this) {
            finishWithEmptyResult()
            true
        }

        // "0" and the empty string both mean 2.4 GHz-only mode. The same test appears twice more
        // in initData, so a new mode value has to be handled in all three places.
        if (navArgs.wifiType == "0" || navArgs.wifiType == "") {
            mDataBinding.tvTitle.text = "选择 2.4GHz Wi-Fi 网络并输入密码"
            mDataBinding.tvWifiDesc.text = "如果你的 Wi-Fi 是5GHz 的，请先设置为2.4GHz"
            mDataBinding.tvRouterSetting.visibility = View.VISIBLE
        } else {
            mDataBinding.tvTitle.text = "选择 Wi-Fi 并输入密码"
            mDataBinding.tvWifiDesc.text = "请选择信号良好的 Wi-Fi 网络进行设备配网"
            mDataBinding.tvRouterSetting.visibility = View.GONE
        }

        mDataBinding.etWifi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the SSID field holds non-blank text. Because setText
                // also fires this watcher, every later setText in initData decides the button's
                // final state.
                mDataBinding.btnNext.isEnabled = mDataBinding.etWifi.text.toString().isNotBlank()
            }
        })

        mDataBinding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            val pos = mDataBinding.etPassword.text?.length ?: 0
            mDataBinding.etPassword.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            mDataBinding.etPassword.setSelection(pos)
        }

        mDataBinding.btnNext.setOnClickExt {
            // Only the password and navArgs.model go to the view model. The SSID is read again
            // from the field when the result arrives in observeData.
            viewModel.connectWifi(navArgs.model, mDataBinding.etPassword.text.toString())
        }

        mDataBinding.tvRouterSetting.setOnClickExt {
            navigate(RouteBuilder.webRoute(ApiConfig.baseUrl + "eplus/docs/eplus_dev/routerset"))
        }
    }

    override fun initData() {
        // The dialog is created outside onResult, so the switch and item listeners are bound even
        // before the permission answer comes back.
        val wifiListDialog = WifiListDialog(mActivity)
        this.requestPermission(
            getString(R.string.permission_coarse_location_title),
            getString(R.string.permission_coarse_location_content),
            R.mipmap.img_positioning,
            onResult = {
                val wifiManager =
                    mActivity.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val list = ArrayList<ScanResult>()
                wifiManager.scanResults.forEach {
                    // Entries with a blank SSID are dropped. In 2.4 GHz mode a network at 2437 MHz
                    // is kept and one at 5180 MHz is dropped.
                    if (it.SSID.isNotBlank()) {
                        if (navArgs.wifiType == "0" || navArgs.wifiType == "") {
                            // leave out networks in the 5 GHz band
                            if (it.frequency !in 4901..5899) {
                                list.add(it)
                            }
                        } else {
                            list.add(it)
                        }
                    }
                }

                wifiListDialog.setScanResults(list)

                if (navArgs.wifiType == "0" || navArgs.wifiType == "") {
                    // Checks the band of the network the phone is on now. If it is 5 GHz, the
                    // field is cleared, which disables Next through the watcher, and a warning
                    // dialog is shown.
                    if (wifiManager.connectionInfo.frequency in 4901..5899) {
                        mDataBinding.etWifi.setText("")
                        showUnsupportedBandDialog()
                    } else {
                        // This enable holds only if an SSID is filled in next. setText("") re-runs
                        // the watcher and turns Next off again, so off Wi-Fi the button ends
                        // disabled.
                        mDataBinding.btnNext.isEnabled = true
                        if (NetworkUtils.getNetworkType(mActivity).message
                            != NetworkUtils.NetworkType.NETWORK_WIFI.message
                        ) {
                            mDataBinding.etWifi.setText("")
                        } else {
                            // connectionInfo.ssid wraps the name in double quotes, so they are
                            // stripped before it is shown.
                            mDataBinding.etWifi.setText(wifiManager.connectionInfo.ssid.replace("\"", ""))
                        }
                    }
                } else {
                    // In any-band mode the connected network's frequency is not checked; the field
                    // is filled the same way.
                    mDataBinding.btnNext.isEnabled = true
                    if (NetworkUtils.getNetworkType(mActivity).message
                        != NetworkUtils.NetworkType.NETWORK_WIFI.message
                    ) {
                        mDataBinding.etWifi.setText("")
                    } else {
                        mDataBinding.etWifi.setText(wifiManager.connectionInfo.ssid.replace("\"", ""))
                    }
                }
            },
            onError = {
                finishWithEmptyResult()
            },
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        mDataBinding.tvSwitch.setOnClickExt {
            // The list holds whatever was set in onResult; if that has not run yet, the dialog has
            // no scan results from this screen.
            wifiListDialog.showPopupWindow()
        }
        wifiListDialog.itemClickListener = (object : WifiListDialog.OnWifiSelectedListener {
            override fun onWifiSelected(position: Int, data: ScanResult) {
                // Picking an entry fills the field, which enables Next through the watcher.
                mDataBinding.etWifi.setText(data.SSID.replace("\"", ""))
                wifiListDialog.dismiss()
            }
        })
    }

    override fun observeData() {
        viewModel.result.observe(this) {
            // A blank result is ignored and the screen stays open.
            if (it.isNotBlank()) {
                navigateUp()
                // key_wifi_name comes from the field as it reads when the result arrives, not when
                // Next was tapped.
                setFragmentResult(
                    SelectWifiFragment::class.java.simpleName, bundleOf(
                        "key_wifi_name" to mDataBinding.etWifi.text.toString(),
                        "key_wifi_password" to it
                    )
                )
            }
        }
    }

    /**
     * The empty bundle goes under the same key as the success path, so a receiver tells a cancel
     * from a choice by the missing keys.
     */
    private fun finishWithEmptyResult() {
        navigateUp()
        setFragmentResult(
            SelectWifiFragment::class.java.simpleName, bundleOf()
        )
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    private fun showUnsupportedBandDialog() {
        // Skips the dialog if the fragment is not resumed, for example when the permission
        // callback runs while it is paused.
        if (!isResumed) {
            return
        }
        // The dialog is tied to this fragment through lifecycleOwner and can be closed by tapping
        // outside or by its single confirm button.
        val dialog = MaterialDialog(mActivity)
            .customView(
                R.layout.dialog_one_button,
                noVerticalPadding = true
            )
            .lifecycleOwner(this)
            .cancelable(true)
            .cancelOnTouchOutside(true)
            .cornerRadius(8f)
        dialog.getCustomView()?.apply {
            findViewById<TextView>(R.id.tv_operate).apply {
                text = getString(R.string.confirm)
                setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.deep_blue
                    )
                )
                setOnClickExt {
                    dialog.dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_content).apply {
                text = "设备不支持 5 GHz 网络，请切换至 2.4GHz"
            }
        }
        dialog.show()
    }

    /**
     * Returns the same Koin-provided instance the fragment uses, so the base class and this
     * fragment share one view model.
     */
    override fun createViewModel(): SelectWifiViewModel {
        return viewModel
    }
}
