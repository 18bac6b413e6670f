/*
 * Shows the user's profile, organisations and login records from UserPrivacyViewModel, and counts
 * the invitations waiting for the user's phone through a HomeViewModel. loadData starts both
 * requests. Each observer writes one part into the views and keeps what the row taps pass on: the
 * records go to the login records screen and inviteNumber goes to the organisation list. Each row
 * layout and its text view open the same screen.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.LoginRecord
import com.valvotra.app.smartoffice.databinding.FragmentUserPrivacyBinding
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.UserPrivacyViewModel
import extension.click
import extension.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StateFactory
import util.DateFormatter
import util.NavigationHelper
import util.ToolbarHelper

/**
 * 个人信息与权限: what the service keeps about the user (profile, organisations, login records).
 * The organisation row opens the user's organisations with the waiting invitations, the login row
 * the login records.
 */
class UserPrivacyFragment : BaseFragment<UserPrivacyViewModel, FragmentUserPrivacyBinding>() {

    private val privacyViewModel: UserPrivacyViewModel by viewModel()

    /** Only for the number of invitations that wait for the user. */
    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * Both are read from StateFactory; a blank phone skips the invitation request.
     */
    private val userId: String by StateFactory.stringState("")
    private val phone: String by StateFactory.stringState("")

    /**
     * Null until the records arrive, so a tap before then passes null to the login records screen.
     */
    private var records: Array<LoginRecord>? = null
    /**
     * 0 until the invitations arrive, and it stays 0 when the phone is blank.
     */
    private var inviteNumber = 0

    override fun createViewModel(): UserPrivacyViewModel = privacyViewModel

    override fun getLayoutId(): Int = R.layout.fragment_user_privacy

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        ToolbarHelper.bindToolbar(this, toolbar)
        ToolbarHelper.setToolbarTitle(toolbar, getString(R.string.setting_user_privacy), mDataBinding.layoutToolbar.tvTitle) {
            NavigationHelper.navigateUp(this)
        }
        mDataBinding.layoutGroup.click { openGroups() }
        mDataBinding.tvGroup.click { openGroups() }
        mDataBinding.layoutLoginInfo.click { openLoginRecords() }
        mDataBinding.tvLoginInfo.click { openLoginRecords() }
    }

    override fun observeData() {
        privacyViewModel.userInfo.observe(this) {
            // A blank avatar leaves the image as it was.
            if (!it.avatarUrl.isNullOrBlank()) mDataBinding.ivAvatar.loadImage(it.avatarUrl)
            mDataBinding.tvNickname.text = it.name
            mDataBinding.tvPhone.text = it.mobile
            // 1 and 2 map to male and female; any other value shows as not set.
            mDataBinding.tvSex.text = when (it.gender) {
                1 -> "男"
                2 -> "女"
                else -> "未设置"
            }
            mDataBinding.tvArea.text = if (it.regionName.isNullOrBlank()) "未设置" else it.regionName
            // A non-blank birthday is parsed as a Long and formatted as a timestamp with the
            // year-month-day pattern.
            mDataBinding.tvBirthday.text = if (it.birthday.isBlank()) "未设置"
            else DateFormatter.formatTimestamp(it.birthday.toLong(), DateFormatter.OUTPUT_PATTERN_YMD)
        }
        privacyViewModel.userGroups.observe(this) { groups ->
            mDataBinding.tvGroup.text = groups.joinToString("、") { it.orgName }
        }
        privacyViewModel.loginRecords.observe(this) {
            records = it.toTypedArray()
            // Shows the number of records received, not a server total.
            mDataBinding.tvDesc.text = "共 ${it.size} 条登录记录"
        }
        homeViewModel.getGroupInvites().observe(this) {
            inviteNumber = it.size
        }
    }

    override fun loadData() {
        privacyViewModel.loadPrivacyData(userId)
        if (phone.isNotBlank()) homeViewModel.fetchGroupInvites(phone)
    }

    private fun openGroups() {
        // Passes the invitation count held at the time of the tap.
        NavigationHelper.navigate(this, UserPrivacyFragmentDirections.toMyGroupListAction(inviteNumber))
    }

    private fun openLoginRecords() {
        NavigationHelper.navigate(this, UserPrivacyFragmentDirections.toLoginRecordAction(records))
    }
}
