/*
 * Base fragment for view-model and data-binding screens. It shows and hides the loading indicator,
 * handles errors the same way as BaseActivity and resets the toolbar on pause. Between onStart and
 * onStop it also listens to the default network and passes each change to onNetworkStateChanged on
 * the main thread. The networkCallback field is shared by the two lifecycle methods and the
 * callbacks, so a callback that has been replaced or cleared cannot deliver a stale state.
 */
package com.valvotra.app.smartoffice.base

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.valvotra.app.mvvm_core.base.fragment.BaseVmDbFragment
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.network.Error
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import storage.AppSession
import storage.StateFactory
import utils.LoadingUtils
import utils.ToastUtils
import utils.ToolbarHelper

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * These use the same delegates and defaults as the activity's session properties.
     */
    private var token: String by StateFactory.stringState("")
    private var userId: String by StateFactory.stringState("")
    private var phone: String by StateFactory.stringState("")
    private var orgId: String by StateFactory.stringState("")
    private var orgName: String by StateFactory.stringState("")
    private var isSu: Boolean by StateFactory.booleanState(false)
    private var isAdmin: Boolean by StateFactory.booleanState(false)
    private var userName: String by StateFactory.stringState("")

    override fun showLoading() {
        super.showLoading()
        LoadingUtils.show(this)
    }

    override fun hideLoading() {
        super.hideLoading()
        LoadingUtils.hide(this)
    }


    /**
     * The flow matches BaseActivity.onError, except that the dialog uses the host activity's
     * context and the confirm click is handled inline without a throttle.
     */
    override fun onError(appException: AppException) {
        super.onError(appException)
        when (appException.errCode) {
            Error.AUTHORIZED_ERROR.key -> {
                //显示对话框
                val mDialog = MaterialDialog(mActivity)
                mDialog.customView(
                    R.layout.dialog_one_button,
                    null,
                    false,
                    true,
                    false,
                    false
                )

                mDialog.cancelable(false)
                mDialog.cancelOnTouchOutside(false)
                mDialog.cornerRadius(8f)
                val view = mDialog.getCustomView()
                if (view != null) {
                    val tvOperate = view.findViewById<TextView>(R.id.tv_operate)
                    tvOperate.text = getString(R.string.confirm)
                    tvOperate.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                    // Logout runs before the login screen starts, and the transition is set before
                    // the host activity finishes. The dialog is dismissed last.
                    tvOperate.setOnClickListener {
                        AppSession.logout(mActivity)
                        startActivity(
                            Intent(
                                mActivity,
                                LoginContentActivity::class.java
                            )
                        )
                        mActivity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                        mActivity.finish()
                        mDialog.dismiss()
                    }
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    tvContent.text = "您登录的账号已失效，请重新登录"
                }
                mDialog?.show()
            }
            else -> {
                ToastUtils.showToast(appException.errorMsg, mActivity)
            }
        }
    }

    override fun onDestroyView() {
        com.gyf.immersionbar.ImmersionBar.destroy(
            this,
            true
        )
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        ToolbarHelper.reset(mActivity)
    }

    /**
     * Called on the main thread while the screen is started, when the phone's default network
     * changes: [networkState] 0 no network, 1 Wi-Fi, 2 another network (mobile, ...). It is also
     * called once on start with the network there is. Screens that follow the network override it.
     */
    open fun onNetworkStateChanged(networkState: Int) {}

    /**
     * This holds the callback that is current only between onStart and onStop. Posted events
     * compare against it to decide whether they still apply.
     */
    private var networkCallback: android.net.ConnectivityManager.NetworkCallback? = null

    override fun onStart() {
        super.onStart()
        val cm = mActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        // The connectivity callbacks arrive on a system thread, so each one is posted to the main
        // looper before it reaches onNetworkStateChanged.
        val callback = object : android.net.ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: android.net.Network, caps: android.net.NetworkCapabilities) {
                // Any network with Wi-Fi transport gives 1. A mobile-only network gives 2, and so
                // does any other transport.
                val state = if (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) 1 else 2
                // Inside the object, this is the callback itself. If onStop cleared the field, or
                // a later onStart replaced it, before the post runs, the event is dropped.
                main.post { if (networkCallback === this) onNetworkStateChanged(state) }
            }

            override fun onLost(network: android.net.Network) {
                main.post { if (networkCallback === this) onNetworkStateChanged(0) }
            }
        }
        // The field is assigned before registering because events can arrive as soon as
        // registration succeeds.
        networkCallback = callback
        try {
            cm.registerDefaultNetworkCallback(callback)
        } catch (e: SecurityException) {
            // Without ACCESS_NETWORK_STATE the screen gets no network changes.
            networkCallback = null
        }
    }

    override fun onStop() {
        networkCallback?.let {
            val cm = mActivity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            // Clearing the field first makes any events already posted drop themselves, even if
            // unregistering then throws.
            networkCallback = null
            try {
                cm.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                // not registered
            }
        }
        super.onStop()
    }
}
