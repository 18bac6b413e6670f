/*
 * Base activity for view-model and data-binding screens: it exposes stored session values as
 * delegated properties, runs the app's loading indicator next to the parent's, and turns errors
 * into a toast or a blocking session-expired dialog. The dialog's confirm button is wired to
 * SessionExpiredClickListener, which logs out and opens the login screen.
 */
package com.valvotra.app.smartoffice.base

import android.content.res.Resources
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.valvotra.app.mvvm_core.base.activity.BaseVmDbActivity
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.Error
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import me.jessyan.autosize.AutoSizeCompat
import storage.StateFactory
import utils.LoadingUtils
import utils.ToastUtils

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Each property reads and writes through the delegate StateFactory returns, with "" or false
     * passed as the default; subclasses share these values.
     */
    var token: String by StateFactory.stringState("")
    var userId: String by StateFactory.stringState("")
    var phone: String by StateFactory.stringState("")
    private var orgId: String by StateFactory.stringState("")
    private var orgName: String by StateFactory.stringState("")
    var isSu: Boolean by StateFactory.booleanState(false)
    var isAdmin: Boolean by StateFactory.booleanState(false)
    var userName: String by StateFactory.stringState("")

    /**
     * The parent's handling runs first. An error code equal to Error.AUTHORIZED_ERROR.key opens
     * the dialog, and any other code shows errorMsg as a toast.
     */
    override fun onError(appException: AppException) {
        super.onError(appException)

        when (appException.errCode) {
            Error.AUTHORIZED_ERROR.key -> {
                //显示对话框
                val mDialog = MaterialDialog(this)
                mDialog.customView(
                    R.layout.dialog_one_button,
                    null,
                    false,
                    true,
                    false,
                    false
                )

                // With cancel, outside touch and back all turned off, the confirm button is the
                // only way to leave the dialog.
                mDialog.cancelable(false)
                mDialog.cancelOnTouchOutside(false)
                mDialog.cornerRadius(8f)
                val view = mDialog.getCustomView()
                if (view != null) {
                    val tvOperate = view.findViewById<TextView>(R.id.tv_operate)
                    tvOperate.text = getString(R.string.confirm)
                    tvOperate.setTextColor(ContextCompat.getColor(this, R.color.deep_blue))
                    // The 500 ms throttle keeps a double tap from running logout and opening the
                    // login screen twice.
                    tvOperate.setOnClickListener(
                        SessionExpiredClickListener(
                            view = tvOperate,
                            throttleMillis = 500,
                            activity = this,
                            dialog = mDialog
                        )
                    )
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    tvContent.text = "您登录的账号已失效，请重新登录"
                }
                mDialog.show()
            }
            else -> {
                ToastUtils.showToast(appException.errorMsg, this)
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        LoadingUtils.hide(this)
    }

    override fun showLoading() {
        super.showLoading()
        LoadingUtils.show(this)
    }

    /**
     * runOnUiThread runs the density conversion at once on the main thread, or posts it from any
     * other thread. The resources are returned without waiting for a posted conversion.
     */
    override fun getResources(): Resources {
        runOnUiThread {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }
}
