/*
 * Shows the result screen after a device is networked or connected, then sends the user either
 * straight to home or through binding the device to a group. initView picks the title and
 * description from the isNetwork argument and wires the next button. observeData watches the view
 * model's bind result and navigates once binding succeeds. orgId and userId come from stored
 * state. A non-blank orgId skips binding; otherwise a tap asks BindGroupViewModel to bind, and the
 * observer finishes the flow.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.widget.Checkable
import androidx.navigation.fragment.navArgs
import storage.StateFactory
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentSetNetworkSuccessBinding
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ClickThrottle
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper

class SetNetworkSuccessFragment :
    BaseFragment<BindGroupViewModel, FragmentSetNetworkSuccessBinding>() {
    override fun getLayoutId(): Int =
        R.layout.fragment_set_network_success

    private val args: SetNetworkSuccessFragmentArgs by navArgs()

    private val bindGroupViewModel: BindGroupViewModel by viewModel()
    override fun createViewModel(): BindGroupViewModel = bindGroupViewModel

    /**
     * Both default to an empty string when nothing is stored, so a blank orgId sends the next tap
     * to binding rather than home.
     */
    private val orgId: String by StateFactory.stringState("")
    private val userId: String by StateFactory.stringState("")

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }

        ToolbarHelper.setNavigationClick(mDataBinding.toolbar) {
            NavigationHelper.navigateUp(this)
        }

        // true selects the network-configured texts, and false selects the connection-success
        // texts; both ask the user to bind a group.
        if (args.isNetwork) {
            mDataBinding.tvTitle.text = getString(R.string.device_config_network_success)
            mDataBinding.tvDesc.text = getString(R.string.device_set_network_success_please_bind_group)
        } else {
            mDataBinding.tvTitle.text = getString(R.string.device_connect_success)
            mDataBinding.tvDesc.text = getString(R.string.device_connect_success_please_bind_group)
        }

        val textTitle = mDataBinding.btnNext
        textTitle.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within 500 ms; checkable views are never throttled
            if (currentTimeMillis - ClickThrottle.getLastClickTime(textTitle) > 500L || textTitle is Checkable) {
                ClickThrottle.setLastClickTime(textTitle, currentTimeMillis)
                // When an org is already known, the bind call is skipped and model and sn are
                // passed on to the home destination.
                if (orgId.isNotBlank()) {
                    NavigationHelper.navigate(this, SetNetworkSuccessFragmentDirections.actionsToHome(args.model, args.sn))
                }
                else {
                    // Binds with group id "0" for the current user. Navigation does not happen
                    // here; it waits for observeData to see a true result.
                    bindGroupViewModel.bindDeviceToGroup(args.sn, "0", userId)
                }
            }
        }
    }

    override fun observeData() {
        // Uses the fragment as lifecycle owner. A false result does nothing, so the user stays on
        // this screen and can tap again after the 500 ms throttle.
        bindGroupViewModel.getBindResult().observe(this) {
            if (it) {
                ToastUtils.show(getString(R.string.bind_success), mActivity)
                NavigationHelper.navigate(this, SetNetworkSuccessFragmentDirections.actionsToBindSuccess(
                    args.model,
                    args.sn
                ))
            }
        }
    }

    override fun initData() {
    }
}
