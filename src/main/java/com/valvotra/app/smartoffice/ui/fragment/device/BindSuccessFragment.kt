/*
 * Shows the screen after a device has been bound. It loads the device detail using the serial
 * number and model from the navigation arguments. The product group code is written into ApiConfig
 * and into one of four per-group serial fields, and the bind info fills in the organization and
 * the device name. Renaming goes through an edit screen, and its result is resubmitted through the
 * view model. Toolbar back, system back and the next button all end in saveOrgAndGoToMain, and
 * only the next button passes the bind organization.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.HomeGroupCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentBindSuccessBinding
import com.valvotra.app.smartoffice.ext.addOnBackPressedCallback
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.tools.EditNameFragment
import com.valvotra.app.smartoffice.viewmodel.BindSuccessViewModel
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import util.ToastUtils
import helper.clickThrottleNav
import helper.navigateAction
import helper.toolbarBack
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSession
import storage.nonNullState
import java.util.Locale

class BindSuccessFragment :
    BaseFragment<BindSuccessViewModel, FragmentBindSuccessBinding>() {

    private val userId by nonNullState("")
    private var orgId by nonNullState("")
    private var orgName by nonNullState("")

    private val navArgs by navArgs<BindSuccessFragmentArgs>()
    private var mCurrentCheckInSn by nonNullState("")
    private var mCurrentBgyKqSn by nonNullState("")
    private var mCurrentPrinterSn by nonNullState("") //打印设备sn
    private var mCurrentBgyDoorSn by nonNullState("") //门禁设备sn

    // 设备绑定到的组织
    private var bindOrgId: String = ""
    private var bindOrgName: String = ""

    private val bindSuccessViewModel: BindSuccessViewModel by viewModel()

    private lateinit var dispatch: OnBackPressedCallback

    override fun createViewModel(): BindSuccessViewModel {
        return bindSuccessViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_success
    }

    override fun observeData() {
        // The detail observer is the only place that fills bindOrgId and bindOrgName, so until it
        // runs with bind info, the next button and renaming use empty strings.
        bindSuccessViewModel.getDeviceDetail().observe(this) { bean ->
            ApiConfig.apply {
                apiProjectAuth = bean.product.groupCode
                // Both sides are lowercased with Locale.ROOT, so "KQ" and "kq" match. A code
                // outside the four groups still sets apiProjectAuth but leaves every serial field
                // unchanged.
                when (bean.product.groupCode.toString().lowercase(Locale.ROOT)) {
                    HomeGroupCodeEnum.BGDY.code.lowercase(Locale.ROOT) -> {
                        isBindOrAddDevice = true
                        mCurrentPrinterSn = bean.sn
                    }

                    HomeGroupCodeEnum.KQ.code.lowercase(Locale.ROOT) -> {
                        mCurrentBgyKqSn = bean.sn
                    }

                    HomeGroupCodeEnum.MJ.code.lowercase(Locale.ROOT) -> { // 门禁分组的
                        mCurrentBgyDoorSn = bean.sn
                    }

                    HomeGroupCodeEnum.CHECKIN.code.lowercase(Locale.ROOT) -> {
                        mCurrentCheckInSn = bean.sn
                    }
                }
            }
            // With no bind info, the organization fields stay empty and saveOrgAndGoToMain keeps
            // the previously stored orgId and orgName.
            bean.bindInfo?.let { bindInfo ->
                bindOrgId = bindInfo.orgId
                bindOrgName = bindInfo.orgName
                mDataBinding.tvDesc.text = "已成功将设备添加至【${bindInfo.orgName}】"
                mDataBinding.tvDeviceName.text = bindInfo.deviceName
            }
            mDataBinding.ivDeviceIcon.load(bean.product.icon) {
                placeholder(R.drawable.ic_default_device)
                error(R.drawable.ic_default_device)
            }
        }

        // Only a true status is reported. A false one shows nothing.
        bindSuccessViewModel.getBindStatus().observe(this) { success ->
            if (success) {
                ToastUtils.show(getString(R.string.update_success), mActivity)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.toolbarBack { saveOrgAndGoToMain() }
        mDataBinding.tvDeviceSn.text = navArgs.sn
        // Enabled in onResume and disabled in onPause, so back is routed to saveOrgAndGoToMain
        // only while this fragment is resumed.
        dispatch = mActivity.addOnBackPressedCallback(this@BindSuccessFragment) {
            saveOrgAndGoToMain()
            true
        }
        // Clicks within 500 ms of the last handled one are dropped, so a double tap cannot start
        // MainActivity twice.
        mDataBinding.btnNext.clickThrottleNav(500L) {
            saveOrgAndGoToMain(bindOrgId, bindOrgName)
        }

        mDataBinding.layoutDeviceSn.clickThrottleNav(500L) {
            val manager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The serial is read back from the text view and trimmed, so surrounding whitespace
            // never reaches the clipboard.
            val clipData = ClipData.newPlainText(
                getString(R.string.device_sn),
                mDataBinding.tvDeviceSn.text.toString().trim()
            )
            manager.setPrimaryClip(clipData)
            ToastUtils.show(getString(R.string.copy_sn_success), mActivity)
        }

        mDataBinding.layoutDeviceName.clickThrottleNav(500L) {
            navigateAction(
                BindSuccessFragmentDirections.actionBindSuccessFragmentToEditNameFragment(
                    20,
                    mDataBinding.tvDeviceName.text.toString(),
                    "",
                    getString(R.string.edit_device_name)
                )
            )
        }

        // Results are keyed by EditNameFragment's simple class name. A result without
        // "key_edit_name" is ignored, and the submit uses the serial from the arguments rather
        // than the displayed text.
        setFragmentResultListener(EditNameFragment::class.java.simpleName) { _, result ->
            val name = result.getString("key_edit_name")
            if (name != null) {
                mDataBinding.tvDeviceName.text = name
                val params = hashMapOf(
                    "device_name" to name,
                    "device_sn" to navArgs.sn,
                    "org_id" to bindOrgId
                )
                bindSuccessViewModel.submitBind(params)
            }
        }
    }

    override fun loadData() {
        bindSuccessViewModel.fetchDeviceDetail(userId, navArgs.model, navArgs.sn)
    }

    /**
     * Both values must be non-blank before they overwrite the stored organization. For example,
     * ("42", "") changes nothing, and the default empty arguments from the back paths never do.
     */
    private fun saveOrgAndGoToMain(saveOrgId: String = "", saveOrgName: String = "") {
        if (saveOrgId.isNotBlank() && saveOrgName.isNotBlank()) {
            orgId = saveOrgId
            orgName = saveOrgName
        }
        AppSession.refresh()
        startActivity(Intent(mActivity, MainActivity::class.java))
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing the hosting activity after starting MainActivity removes this screen from the
        // back stack.
        mActivity.finish()
    }

    override fun onResume() {
        super.onResume()
        // 状态栏
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
        }.init()
        // Relies on initView having already assigned the lateinit dispatch.
        dispatch.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

}
