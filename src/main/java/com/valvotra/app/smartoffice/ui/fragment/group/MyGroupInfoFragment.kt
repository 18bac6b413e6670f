package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.JoinGroupInfo
import com.valvotra.app.smartoffice.databinding.FragmentMyGroupInfoBinding
import com.valvotra.app.smartoffice.viewmodel.MyGroupInfoViewModel
import b8.stringState
import config.Constant
import org.koin.androidx.viewmodel.ext.android.viewModel
import y6.applyStatusBarPadding
import y6.back
import y6.onSingleClick
import y6.setToolbarLeadText
import util.navigate

/**
 * The user's own membership in one organisation (from My groups or an invitation): the
 * organisation's details, the user's name, phone, department, position and job number there, and
 * leaving it. Leaving hands "key_is_need_update" back to MyGroupListFragment so it reloads. An
 * invitation (bind_status 0) is accepted (updateGroupInfo) or refused (saveGroupSettings) here; the
 * main administrator dismisses the organisation through the SMS code screen (type 0).
 */
class MyGroupInfoFragment : BaseFragment<MyGroupInfoViewModel, FragmentMyGroupInfoBinding>() {

    private val args by navArgs<MyGroupInfoFragmentArgs>()
    private val phone by stringState("")
    private val viewModel: MyGroupInfoViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_my_group_info

    override fun createViewModel(): MyGroupInfoViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.run {
            applyStatusBarPadding(toolbar)
            toolbar.setToolbarLeadText(getString(R.string.my_group), title) { back() }
        }
        mDataBinding.btnExit.onSingleClick { viewModel.exitGroup(args.orgId) }
        mDataBinding.btnDismiss.onSingleClick { navigate(MyGroupInfoFragmentDirections.toSendCode(0, args.orgId)) }
        val invitation = mapOf("org_id" to args.orgId, "mobile" to phone)
        mDataBinding.tvAccept.onSingleClick { viewModel.updateGroupInfo(invitation) }
        mDataBinding.tvReject.onSingleClick { viewModel.saveGroupSettings(invitation) }
    }

    override fun observeData() {
        viewModel.getJoinGroupInfo().observe(viewLifecycleOwner) { show(it) }
        // joined: the membership is shown anew; refused: the list reloads as after leaving
        viewModel.getParamsUpdated().observe(viewLifecycleOwner) { if (it) loadData() }
        viewModel.getSettingsUpdated().observe(viewLifecycleOwner) { left(it) }
        viewModel.getExitSuccess().observe(viewLifecycleOwner) { left(it) }
    }

    private fun left(it: Boolean) {
        if (it) {
            setFragmentResult(MyGroupInfoFragment::class.java.simpleName, Bundle().apply {
                putBoolean("key_is_need_update", true)
            })
            back()
        }
    }

    override fun loadData() {
        viewModel.joinGroup(args.orgId, phone)
    }

    private fun show(info: JoinGroupInfo) = mDataBinding.run {
        tvGroupName.text = info.orgName
        tvGroupIndustry.text = listOfNotNull(info.industryCategory, info.industryItem).joinToString(" ")
        tvGroupSize.text = Constant.GROUP_SIZE[info.size].orEmpty()
        tvGroupScene.text = info.scene.orEmpty()
        tvGroupAddress.text = listOfNotNull(info.area, info.address).joinToString(" ")
        tvMemberCount.text = (info.memberCount ?: 0).toString()
        tvDeviceCount.text = (info.deviceCount ?: 0).toString()
        tvMyName.text = info.memberName
        tvMyPhone.text = info.mobile
        tvMyDepartment.text = info.deptNamePath.orEmpty()
        tvMyPosition.text = info.title.orEmpty()
        tvMyNumber.text = info.employeeNum.orEmpty()
        // The super administrator cannot leave; he dismisses the organisation instead. An invitee
        // answers the invitation.
        val invited = info.bindStatus == 0
        layoutInvite.visibility = if (invited) View.VISIBLE else View.GONE
        btnExit.visibility = if (info.isSu() || invited) View.GONE else View.VISIBLE
        btnDismiss.visibility = if (info.isSu()) View.VISIBLE else View.GONE
        tvAdminExitDesc.visibility = if (info.isSu()) View.VISIBLE else View.GONE
        tvAdminExitHelp.visibility = tvAdminExitDesc.visibility
    }
}
