/*
 * Shows one switch that controls whether group members' mobile numbers are hidden, and sends
 * changes for the group orgId to GroupSafeViewModel. A user toggle builds a request map and calls
 * updateSafe. The outcome comes back through observeSafeState as a pair: a success flag and a
 * value. On success the value is stored in isHideGroupMobile; on failure the switch is set back to
 * that value.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentGroupSafeBinding
import com.valvotra.app.smartoffice.viewmodel.GroupSafeViewModel
import delegate.arg
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.supportActionBar
import util.title

internal class GroupSafeFragment : BaseFragment<GroupSafeViewModel, FragmentGroupSafeBinding>
    () {
    /**
     * createViewModel hands this same Koin-provided instance to the base class, so the base class
     * and this fragment share one view model.
     */
    private val safeViewModel: GroupSafeViewModel by viewModel()

    private val orgId: String by arg("")

    /**
     * 是否启用群成员私密配置
     */
    private var isHideGroupMobile: Boolean by arg(false)

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_safe
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.toolbar.apply {
            supportActionBar(this)
            title(getString(R.string.group_safe_setting),mDataBinding.layoutToolbar.toolbarTitle) { _ ->
                NavigationHelper.navigateUp(this@GroupSafeFragment)
            }
        }
        // This exposes notifySuccess to the layout through its listener variable.
        mDataBinding.listener = NotifySuccessHelper()
        mDataBinding.switchEncrypt.isChecked = isHideGroupMobile
        mDataBinding.switchEncrypt.setOnCheckedChangeListener { buttonView,isChecked ->
            if (!buttonView.isPressed) {
                //非手动触发
                return@setOnCheckedChangeListener
            }
            // For example, switching on sends org_id mapped to orgId and hide_mobile mapped to
            // true, with true also passed separately.
            val map = hashMapOf(
                "org_id" to orgId,
                "hide_mobile" to isChecked
            )
            safeViewModel.updateSafe(map,isChecked)
        }
    }

    override fun initData() {

    }


    override fun observeData() {
        safeViewModel.observeSafeState().observe(
            this
        ) { result ->
            if (result.first) {
                ToastUtils.show(getString(R.string.update_success),mActivity)
                isHideGroupMobile = result.second
            } else {
                // This resets the switch to the returned value. Because the change is not pressed,
                // the listener returns early and no request loops.
                mDataBinding.switchEncrypt.isChecked = result.second
            }
        }
    }

    override fun createViewModel(): GroupSafeViewModel {
        return safeViewModel
    }

    inner class NotifySuccessHelper {
        fun notifySuccess() {
            ToastUtils.show(getString(R.string.group_safe_notify_success),mActivity)
        }
    }
}
