/*
 * Shows a Wi-Fi picker used when configuring a device's network. The network list arrives as a
 * navigation argument and fills a popup dialog. Picking an entry stores it and copies its SSID
 * into the text field. Next then pops this screen and posts a fragment result, keyed by the
 * class's simple name, holding the SSID, the typed password and the entry's anthenc value. Back,
 * the toolbar icon or a missing list post an empty Bundle under the same key instead. Back-press
 * interception is switched on only between onResume and onPause.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo
import com.valvotra.app.smartoffice.databinding.FragmentSelectWifiBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.dialog.DeviceWifiListDialog
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import util.NavigationHelper
import util.ToolbarHelper
import helper.setOnAntiTouchListener

class SelectDeviceWifiFragment : BaseDbFragment<FragmentSelectWifiBinding>() {

    private val argsLazy by navArgs<SelectDeviceWifiFragmentArgs>()

    /**
     * This is assigned in initView, and loadData calls it, so loadData depends on running after
     * initView.
     */
    private lateinit var dialog: DeviceWifiListDialog
    /**
     * This stays null until an item in the dialog is tapped. Typing an SSID by hand enables Next
     * but does not set it, and then Next does nothing.
     */
    private var selectedWifi: PrinterWifiInfo? =null

    override fun layoutId(): Int {
        return R.layout.fragment_select_wifi
    }

    override fun loadData(){
        val list = argsLazy.wifiList
        // If no list was passed, the screen closes at once, and the listener receives a result
        // with none of the wifi keys.
        if (list != null) {
            dialog.submitWifiList(list.toList())
            dialog.showPopupWindow()
        }else{
            finishWithResult()
        }
    }

    override fun initView(savedInstanceState: Bundle?){
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }

        ToolbarHelper.setup(mDataBinding.toolbar, onNavClick = {
            finishWithResult()
        })
        // This must be assigned before onResume and onPause run, because both read it and it is
        // lateinit.
        dispatch = mActivity.addBackPressedCallback(this) {
            finishWithResult()
            true
        }
        mDataBinding.tvTitle.text = "选择 Wi-Fi 并输入密码"
        mDataBinding.tvWifiDesc.text = "请选择信号良好的 Wi-Fi 网络进行设备配网"
        // Hidden here, so the router-settings click handler below only runs if something makes
        // this view visible again.
        mDataBinding.tvRouterSetting.visibility = View.GONE
        mDataBinding.etWifi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enabling depends only on non-blank text, while the click handler also requires
                // selectedWifi.
                mDataBinding.btnNext.isEnabled = mDataBinding.etWifi.text.toString().isNotBlank()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mDataBinding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            onPasswordVisibilityChanged(isChecked)
        }
        mDataBinding.tvRouterSetting.setOnAntiTouchListener {
            // 跳转路由器设置
            NavigationHelper.goSetting(this@SelectDeviceWifiFragment, SelectDeviceWifiFragmentDirections.toWebView(
                ApiConfig.baseUrl() + "eplus/docs/eplus_dev/routerset"
            ))
        }
        dialog= DeviceWifiListDialog(mActivity)
        // 显示Wi-Fi列表
        mDataBinding.tvSwitch.setOnAntiTouchListener{
            dialog.showPopupWindow()
        }
        dialog.listener = (object: DeviceWifiListDialog.WifiItemClickListener{
            override fun onWifiItemClick(
                position: Int,
                data: PrinterWifiInfo
            ) {
                selectedWifi=data
                mDataBinding.etWifi.setText(data.ssid)
                dialog.dismiss()
            }
        })
        mDataBinding.btnNext.setOnAntiTouchListener {
            selectedWifi?.let {
                // Only this path puts the wifi keys into the result. A listener can tell a real
                // choice from a cancel by whether "key_wifi_name" is present.
                NavigationHelper.goBack(this@SelectDeviceWifiFragment)
                setFragmentResult(SelectDeviceWifiFragment::class.java.simpleName, Bundle().apply {
                    putString("key_wifi_name", it.ssid) // 设置返回结果
                    putString("key_wifi_password", mDataBinding.etPassword.text.toString())
                    // The key is spelled "authenc", but the value is read from the anthenc field
                    // as it stands.
                    putString("key_wifi_authenc", it.anthenc)
                })
            }
        }
    }

    /**
     * 密码可见性切换
     *
     * ## 功能说明
     * - 处理复选框状态变化事件
     * - 切换密码输入框的可见性
     * - 切换后将光标移到文本末尾
     *
     * ## 状态切换
     * - 选中：显示密码明文（inputType = 145）
     * - 未选中：密码掩码显示（inputType = 129）
     *
     * ## 技术实现
     * - 使用InputType控制显示格式
     * - TYPE_TEXT_VARIATION_VISIBLE_PASSWORD：明文显示
     * - TYPE_TEXT_VARIATION_PASSWORD：掩码显示
     */
    private fun onPasswordVisibilityChanged(isChecked: Boolean) {
        // The text length is read before inputType is replaced, so the cursor can be put back at
        // the end after the switch.
        val cursorPosition = mDataBinding.etPassword.text?.length ?: 0
        mDataBinding.etPassword.inputType = if (isChecked) {
            145
        } else {
            129
        }
        mDataBinding.etPassword.setSelection(cursorPosition)
    }

    private fun finishWithResult() {
        NavigationHelper.goBack(this)
        // An empty Bundle is posted under the same key as a real choice. This way the caller's
        // listener always fires, even on cancel.
        setFragmentResult(SelectDeviceWifiFragment::class.java.simpleName, Bundle())
    }

    private lateinit var dispatch: androidx.activity.OnBackPressedCallback

    // 页面可见时启用返回键拦截
    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }

    // 当Fragment不在前台时禁用返回键拦截，允许系统正常处理
    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    override fun onDestroyView() {
        // 恢复状态栏设置
        ImmersionBar.destroy(this, true)
        super.onDestroyView()
    }
    

}
