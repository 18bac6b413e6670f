/*
 * Shows one member's profile card for args.orgId and args.memberId. loadData asks the view model
 * for the detail, and observeData writes each emitted detail into the bound views, substituting
 * "未设置" for missing fields and masking the mobile number when required. initView sets up the
 * toolbar, adds an edit menu only for su or admin users, and opens a copy-or-dial sheet from the
 * phone row. When the edit screen posts a fragment result under its class simple name, this screen
 * reloads and posts its own update result under its own simple name. onResume and onDestroyView
 * adjust the system bar styling.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMemberInfoBinding
import com.valvotra.app.smartoffice.viewmodel.MemberInfoViewModel
import com.gyf.immersionbar.ImmersionBar
import delegate.booleanPref
import delegate.intPref
import dialog.ActionSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.clickWithTrigger
import utils.initToolbar
import utils.loadAvatarNoCrop
import utils.navigateBack
import utils.navigateTo
import utils.showToast

/**
 * 用户名片详情界面
 */
class MemberInfoFragment :
    BaseFragment<MemberInfoViewModel, FragmentMemberInfoBinding>() {

    private val viewModel: MemberInfoViewModel by viewModel()
    private val args by navArgs<MemberInfoFragmentArgs>()

    /**
     * Preference-backed flags read through delegates; isHideGroupMobile decides whether
     * observeData truncates the phone number.
     */
    private val isSu by booleanPref(false)
    private val isAdmin by booleanPref(false)
    private val orgType by intPref(0)
    private val isHideGroupMobile by booleanPref(false)

    override fun getLayoutId(): Int = R.layout.fragment_member_info

    override fun createViewModel(): MemberInfoViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.initToolbar { navigateBack() }

        // Only su or admin users get the edit menu; for everyone else no menu is inflated and no
        // click listener is set.
        if (isSu || isAdmin) {
            mDataBinding.toolbar.inflateMenu(R.menu.menu_edit)
            mDataBinding.toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_edit) {
                    navigateTo(
                        MemberInfoFragmentDirections.actionMemberInfoFragmentToMemberInfoEditFragment(
                            args.orgId,
                            args.memberId
                        )
                    )
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
        }

        // An orgType of 0 shows the group info block; any other value hides it.
        when(orgType){
            0->{
                mDataBinding.layoutGroupInfo.visibility=View.VISIBLE
            }else->{
                mDataBinding.layoutGroupInfo.visibility=View.GONE
            }
        }

        // Both sheet actions read the phone text as currently displayed, so a truncated number or
        // "未设置" is what gets copied or dialed.
        mDataBinding.layoutPhone.clickWithTrigger(500) {
            ActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(
                    getString(R.string.copy_phone),
                    ActionSheetDialog.SheetItemColor.Black
                ) {
                    val clip = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(
                        ClipData.newPlainText(
                            getString(R.string.phone_number),
                            mDataBinding.tvPhone.text.toString().trim()
                        )
                    )
                    showToast(getString(R.string.copy_phone_success), mContext)
                }
                .addSheetItem(
                    getString(R.string.call_phone),
                    ActionSheetDialog.SheetItemColor.Black
                ) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${mDataBinding.tvPhone.text.toString().trim()}")
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                .show()
        }

        val cls = MemberInfoEditFragment::class.java.simpleName
        // The edit screen can send two flags. key_is_need_update reloads the detail, and
        // key_is_need_back_update pops this screen. If both are true, both branches run and the
        // update result is set twice.
        setFragmentResultListener(cls) { requestKey, bundle ->
            val isNeedEdit = bundle.getBoolean("key_is_need_update", false)
            if (isNeedEdit) {
                viewModel.loadMemberDetail(args.orgId, args.memberId)
                val cls = MemberInfoFragment::class.java.simpleName
                // Re-posts the result under this fragment's own simple name, so the screen that
                // opened it can refresh as well.
                setFragmentResult(cls, Bundle().apply { putBoolean("key_is_need_update", true) })
            }

            val isBackUpdate = bundle.getBoolean("key_is_need_back_update", false)
            if (isBackUpdate) {
                navigateBack()
                val cls = MemberInfoFragment::class.java.simpleName
                // Set even after navigating back, so the previous screen still learns that the
                // data changed.
                setFragmentResult(cls, Bundle().apply { putBoolean("key_is_need_update", true) })
            }
        }
    }

    override fun loadData() {
        viewModel.loadMemberDetail(args.orgId, args.memberId)
    }

    override fun observeData() {
        viewModel.memberDetailInfo.observe(this) {
            val memberDetail = it
            // The avatar is loaded only when non-empty; otherwise the image view keeps whatever it
            // already shows.
            if (!memberDetail.avatar.isNullOrEmpty()){
                mDataBinding.ivAvatar.loadAvatarNoCrop(memberDetail.avatar!!)
            }

            var mobile="未设置"
            if (memberDetail.mobile.isNullOrEmpty()){
                mobile="未设置"
            }else{
                mobile=memberDetail.mobile!!
            }
            // Any value whose length is not 11 becomes "未设置". With hiding on, 13812345678 becomes
            // 13812******; with hiding off it stays whole.
            if (mobile.isNullOrEmpty()||mobile.length!=11){
                mobile="未设置"
            }else{
                // Hidden numbers show only their first five digits
                if (isHideGroupMobile){
                    mobile=mobile.subSequence(0, 5).toString()+"******"
                }
            }
            mDataBinding.tvPhone.text =
                if (memberDetail.mobile.isNullOrEmpty()) "未设置" else mobile
            mDataBinding.tvName.text = memberDetail.name
            // Department, title and employee number fall back to "未设置" when null or empty, while
            // the name is shown as given.
            mDataBinding.tvDept.text =
                if (memberDetail.deptNamePath.isNullOrEmpty()) "未设置" else memberDetail.deptNamePath
            mDataBinding.tvPosition.text =
                if (memberDetail.title.isNullOrEmpty()) "未设置" else memberDetail.title
            mDataBinding.tvEmployeeNumber.text =
                if (memberDetail.employeeNum.isNullOrEmpty()) "未设置" else memberDetail.employeeNum
        }
    }

    override fun onDestroyView() {
        // When the view is torn down, the status bar font is set back to dark and the navigation
        // bar to white.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
        }.init()
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a white status bar and the toolbar as title bar are reapplied
        // whenever the screen comes back.
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
        }.init()
    }
}
