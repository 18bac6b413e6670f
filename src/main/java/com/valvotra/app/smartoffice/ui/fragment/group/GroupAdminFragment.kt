/*
 * Shows an organization's super admin and its child admins, and lets the user remove child admins,
 * add new ones, and hand the super-admin role to another member. loadData asks the view model for
 * the admin list, and the list observer splits it: the first entry becomes the super admin and the
 * rest fill the list behind the adapter. Results from the member picker, the verification-code
 * screen and the group-creation screen arrive through fragment result listeners. Each listener is
 * keyed by the sending fragment's simple class name and either calls the view model or leaves this
 * screen. The view model's outcomes come back through the observers in observeData, which update
 * the views, refetch the list or restart the app.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.AdminInfo
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.FragmentGroupAdminBinding
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.adapter.AdminAdapter
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectMemberFragment
import com.valvotra.app.smartoffice.ui.fragment.tools.SendCodeFragment
import com.valvotra.app.smartoffice.viewmodel.GroupAdminViewModel
import config.ApiConfig
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import ext.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSession
import store.ObservableDelegates

class GroupAdminFragment : BaseFragment<GroupAdminViewModel, FragmentGroupAdminBinding>() {

    override fun createViewModel(): GroupAdminViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_group_admin

    private val orgId by ObservableDelegates.string("")
    private var isSu by ObservableDelegates.boolean(false)
    private var isAdmin by ObservableDelegates.boolean(false)
    private val orgType by ObservableDelegates.int(0)
    /**
     * Set from the first entry of each fetched list and read when building the super-admin
     * transfer request; it stays null until the first list arrives.
     */
    var superAdmin: AdminInfo? = null
    /**
     * Holds every fetched admin except the first one. It is handed to the adapter in initView, and
     * the list observer refills it and then calls notifyDataSetChanged.
     */
    private val adminList: ArrayList<AdminInfo> = arrayListOf()
    private val adminAdapter by lazy { AdminAdapter(arrayListOf()) }

    private val viewModel by viewModel<GroupAdminViewModel>()


    override fun observeData() {
        viewModel.observeAdminList.observe(this) { it ->
            superAdmin = it.first()
            superAdmin?.let {
                it.avatar?.let { url ->
                    ToolbarHelper.displayRoundPic(mDataBinding.ivSuAvatar, url)
                }
                mDataBinding.tvSuName.text = it.name
            }
            adminList.clear()
            adminList.addAll(it)
            // Drops the super admin so only child admins remain; for example, a fetched list of 3
            // leaves 2 rows and the label reads with a count of 2.
            adminList.removeFirst()
            mDataBinding.tvChildAdminCount.text =
                getString(R.string.child_admin) + "（" + adminList.size + "）"
            adminAdapter.notifyDataSetChanged()
        }
        viewModel.observeUpdateResult.observe(this) {
            // `second` is the row position passed into updateAdmin, so the row removed is the one
            // the delete dialog was opened for.
            if (it.first) {
                ToastUtils.showToast(getString(R.string.delete_success), mActivity)
                adminAdapter.removeAt(it.second)
                // The count is read from the adapter after the removal, so it drops by one.
                mDataBinding.tvChildAdminCount.text =
                    getString(R.string.child_admin) + "（" + adminAdapter.items.size + "）"
            }
        }
        viewModel.observeAddDone.observe(this) { done ->
            if (done) {
                ToastUtils.showToast(getString(R.string.add_success), mActivity)
                // After adding, the whole list is fetched again rather than inserting rows
                // locally.
                viewModel.fetchAdmins(orgId)
            }
        }
        viewModel.observeRemoveDone.observe(this) { done ->
            if (done) {
                ToastUtils.showToast(getString(R.string.change_success), mActivity)
                // The current user is no longer super admin, so the local flags and the stored
                // session are cleared before MainActivity is started fresh and this activity is
                // finished.
                isSu = false
                isAdmin = false
                AppSession.clear()
                startActivity(Intent(mActivity, MainActivity::class.java))
                mActivity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                mActivity.finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.initToolbar(
            this,
            mDataBinding.layoutToolbar.toolbar
        )
        ToolbarHelper.setTitle(
            mDataBinding.layoutToolbar.toolbar,
            getString(R.string.manager_permission),
            mDataBinding.layoutToolbar.tvTitle
        ) {
            NavigationHelper.navigateUp(this@GroupAdminFragment)
        }
        // For org type 1 a non-cancelable bottom sheet blocks the screen. The user can only go
        // back or move to group creation with argument 1.
        if (orgType == 1) {
            val dialog = MaterialDialog(
                mActivity,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).cancelOnTouchOutside(false).cancelable(false).cornerRadius(24f)
                .lifecycleOwner(this)
                .customView(
                    R.layout.dialog_upgrade_group,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false
                )
            dialog.getCustomView()?.apply {
                findViewById<TextView>(R.id.tv_error_title)
                    .text = getString(R.string.manager_permission)
                findViewById<TextView>(R.id.tv_cancel).onClick {
                    NavigationHelper.navigateUp(this@GroupAdminFragment)
                    dialog.dismiss()
                }
                findViewById<TextView>(R.id.tv_upgrade).onClick {
                    NavigationHelper.navigate(
                        this@GroupAdminFragment,
                        GroupAdminFragmentDirections.toCreateGroup(1)
                    )
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
        // When group creation reports that a back update is needed, this screen closes as well.
        setFragmentResultListener(CreateGroupFragment::class.java.simpleName) { _, bundle ->
            val needBackUpdate = bundle.getBoolean("key_is_need_back_update", false)
            if (needBackUpdate) NavigationHelper.navigateUp(this@GroupAdminFragment)
        }
        ToolbarHelper.setup(mDataBinding.rvMemberList, adminAdapter)
        adminAdapter.submitList(adminList)
        // Each row's delete button opens a confirmation dialog for that row's position.
        adminAdapter.addOnItemChildClickListener(R.id.tv_delete) { adapter, view, position ->
            showDeleteAdminDialog(adapter, view, position)
        }
        mDataBinding.layoutAddChildAdmin.onClick {
            NavigationHelper.navigateById(this@GroupAdminFragment, R.id.action_global_selectMemberFragment)
        }
        mDataBinding.layoutHint.onClick {
            NavigationHelper.navigate(
                this@GroupAdminFragment,
                GroupAdminFragmentDirections.toWebDevice(
                    ApiConfig.getHostUrl() + "eplus/docs/eplus_app/adminauthority",
                )
            )
        }
        // Receives the members picked in SelectMemberFragment and sends their ids with the org id
        // in one add request; a missing list under the key sends nothing.
        setFragmentResultListener(SelectMemberFragment::class.java.simpleName) { _, bundle ->
            val list = bundle.getParcelableArrayList<MemberInfo>("key_select_member")
            if (list != null) {
                val params = hashMapOf(
                    "org_id" to orgId,
                    "member_ids" to list.map { it.memberId })
                viewModel.addAdmins(params)
            }
        }
        mDataBinding.tvChange.onClick {
            NavigationHelper.navigate(
                this@GroupAdminFragment,
                GroupAdminFragmentDirections.toChangeSuperAdmin(1, orgId)
            )
        }
        // Receives the code and the chosen member id from SendCodeFragment; both default to empty
        // strings. The current super admin's id is sent as the old one, and a success leads to the
        // observeRemoveDone branch above.
        setFragmentResultListener(SendCodeFragment::class.java.simpleName) { _, bundle ->
            val code = bundle.getString("key_verify_code", "")
            val memberId = bundle.getString("key_member_id", "")
            val params = hashMapOf<String, Any>(
                "org_id" to orgId,
                "veri_code" to code,
                "new_su_member_id" to memberId,
                "old_su_member_id" to superAdmin?.memberId.toString(),
            )
            viewModel.removeAdmins(params)
        }
    }

    override fun loadData() {
        // Triggers the first fetch; the result reaches the observeAdminList observer.
        viewModel.fetchAdmins(orgId)
    }

    /**
     * 展示删除弹窗
     */
    private fun showDeleteAdminDialog(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike the upgrade sheet, this dialog can be dismissed by tapping outside or pressing
        // back, which deletes nothing.
        val dialog = MaterialDialog(mActivity)
            .customView(R.layout.dialog_simple, noVerticalPadding = true)
            .lifecycleOwner(this)
            .cancelOnTouchOutside(true)
            .cancelable(true)
            .cornerRadius(8f)

        dialog.getCustomView()?.apply {
            findViewById<TextView>(R.id.tv_confirm).apply {
                text = getString(R.string.delete)
                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                onClick {
                    //点击确认后的操作
                    viewModel.updateAdmin(orgId, (adapter.getItem(position) as AdminInfo?)?.memberId.toString(), position)
                    dialog.dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_cancel).apply {
                text = getString(R.string.cancel)
                onClick {
                    dialog.dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_content).text =
                getString(R.string.delete_admin_warning)
        }
        dialog.show()

    }

}
