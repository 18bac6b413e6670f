/*
 * Builds the group management screen. Setup wires the toolbar, opens a result listener for the
 * create-group screen, and attaches taps that go to the certification docs, group info, members,
 * devices, security and admins. When orgType equals 1, a bottom sheet appears first, and it closes
 * only through one of its two buttons. loadData asks the view model for the statistics of orgId,
 * and observeData draws the answer and keeps the certification flag that the group-info tap passes
 * on.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import b8.observableState
import b8.preference
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentGroupManagerBinding
import com.valvotra.app.smartoffice.viewmodel.GroupManagerViewModel
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import config.ApiConfig
import y6.navigate
import y6.navigateBack
import y6.setTitle
import y6.setup
import y6.throttleClick

/**
 * 集团管理页面
 */
class GroupManagerFragment : BaseFragment<GroupManagerViewModel, FragmentGroupManagerBinding>() {

    /** 组织ID */
    private val orgId by observableState("")

    /** 组织类型 */
    private val orgType by preference(0)

    /**
     * createViewModel also returns this delegate, so the base class and this fragment share one
     * instance.
     */
    val viewModel: GroupManagerViewModel by viewModel()

    /** 集团是否已认证 <P>默认：false</P> */
    private var hasCert = false

    override fun createViewModel(): GroupManagerViewModel = viewModel

    override fun getLayoutId() = R.layout.fragment_group_manager

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        setup(toolbar)
        toolbar.setTitle(
            getString(R.string.title_group_manager), mDataBinding.layoutToolbar.title
        ) { navigateBack() }
        if (orgType == 1) {
            // The sheet ignores back presses and outside taps, so the user must choose cancel or
            // upgrade.
            val dialog = MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .cornerRadius(24f)
            // Ties the dialog to this fragment's lifecycle so it is dismissed when the fragment is
            // destroyed.
            dialog.lifecycleOwner(this)
            dialog.customView(R.layout.dialog_upgrade_group, null, false, true, false)
            dialog.getCustomView()?.run {
                findViewById<TextView>(R.id.tv_error_title).text =
                    getString(R.string.title_group_manager)
                findViewById<TextView>(R.id.tv_cancel).apply {
                    throttleClick(500L) {
                        // Cancel pops this screen before the sheet closes, so declining leaves
                        // group management entirely.
                        this@GroupManagerFragment.navigateBack()
                        dialog.dismiss()
                    }
                }
                findViewById<TextView>(R.id.tv_upgrade).apply {
                    throttleClick(500L) {
                        // Upgrade opens create-group with argument 1. If that screen later reports
                        // key_is_need_back_update as true, the listener below pops this screen as
                        // well.
                        this@GroupManagerFragment.navigate(GroupManagerFragmentDirections.actionToCreateGroup(1))
                        dialog.dismiss()
                    }
                }
            }
            dialog.show()
        }
        // The request key is CreateGroupFragment's simple class name, so the sender must use that
        // same string. A missing flag reads as false and leaves this screen open.
        setFragmentResultListener(CreateGroupFragment::class.java.simpleName) { _, result ->
            // 创建集团页面要求返回时，退出当前页面
            val needUpdate = result.getBoolean("key_is_need_back_update", false)
            if (needUpdate) navigateBack()
        }
        // Opens the certification docs in the web view by appending a fixed path to
        // ApiConfig.baseUrl().
        mDataBinding.layoutCertify.throttleClick(500L) {
            navigate(
                GroupManagerFragmentDirections.actionToWebView(ApiConfig.baseUrl() + "eplus/docs/other/faresfuwu#5%E4%BC%81%E4%B8%9A%E8%AE%A4%E8%AF%81")
            )
        }
        // hasCert is read when the tap happens, so a tap before any statistics arrive passes
        // false.
        mDataBinding.layoutGroupInfo.throttleClick(500L) {
            navigate(
                GroupManagerFragmentDirections.actionToGroupInfo(hasCert))
        }
        mDataBinding.layoutMemberManage.throttleClick(500L) {
            navigate(R.id.action_groupManagerFragment_to_memberFragment)
        }
        mDataBinding.layoutDeviceManage.throttleClick(500L) {
            navigate(
                R.id.action_groupManagerFragment_to_deviceListFragment)
        }
        mDataBinding.layoutGroupSafe.throttleClick(500L) {
            navigate(R.id.action_groupManagerFragment_to_groupSafeFragment)
        }
        mDataBinding.layoutGroupAdmin.throttleClick(500L) {
            navigate(R.id.action_groupManagerFragment_to_groupAdminFragment)
        }
    }

    override fun loadData() {
        // The result comes back through getStatistics, which observeData subscribes to.
        viewModel.loadStatistics(orgId)
    }

    override fun observeData() {
        viewModel.getStatistics().observe(this) {
            // A memberCount of 12 is shown as "(12)".
            mDataBinding.tvMemberCount.text = "(${it.memberCount})"
            // This stored copy is what the group-info tap sends, so it always matches the most
            // recent statistics shown.
            hasCert = it.hasCert()
            // Certified groups get deep blue text on a light blue background. Uncertified ones get
            // the secondary text colour on light grey.
            if (it.hasCert()) {
                mDataBinding.tvCertStatus.apply {
                    text = getString(R.string.has_certification)
                    setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.deep_blue
                        )
                    )
                    setBackgroundResource(R.drawable.bg_color_light_blue_corners_4)
                }
            } else {
                mDataBinding.tvCertStatus.apply {
                    text = getString(R.string.not_certification)
                    setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.second_text_color
                        )
                    )
                    setBackgroundResource(R.drawable.bg_color_light_grey_corners_4)
                }
            }
        }
    }
}
