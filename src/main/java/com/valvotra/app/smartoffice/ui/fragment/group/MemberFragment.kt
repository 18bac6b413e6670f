/*
 * Shows an organization's members and departments as a drill-down: each breadcrumb tab has its own
 * MemberContentFragment child, and the children are kept in a stack that grows and shrinks with
 * the breadcrumb listener. Management actions (add department, batch-move members, department
 * settings) build request maps and pass them to MemberViewModel. Its success LiveData, and
 * fragment results from other screens, trigger reloadData on one or more stacked children. Back
 * presses first step up one breadcrumb level and only leave the screen from the root level. The
 * dispatch callback is created in initView, and onPause and onResume toggle it afterwards, so
 * initView must run before either of them.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import actionsheet.ActionSheet
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.FragmentMemberBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectMemberFragment
import com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView
import com.valvotra.app.smartoffice.viewmodel.MemberViewModel
import delegate.booleanStateOf
import delegate.intStateOf
import delegate.stringStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import utils.throttleClick
import java.util.LinkedList

class MemberFragment : BaseFragment<MemberViewModel, FragmentMemberBinding>() {
    val orgId by stringStateOf("")
    val orgName by stringStateOf("")
    private val isSu by booleanStateOf(false)
    private val isAdmin by booleanStateOf(false)
    lateinit var dispatch: OnBackPressedCallback

    /**
     * orgType 0 gives the department view with the manager menu and add-member route; any other
     * value gives the all-member title and the QR-code invite route.
     */
    private val orgType by intStateOf(0)

    private val viewModel by viewModel<MemberViewModel>()

    /**
     * Flipped by the toolbar manager item through updateEditMode.
     */
    var isEditMode = false
    /**
     * Holds one child per breadcrumb level, root first, so last() is always the level on screen
     * and index size - 2 is its parent.
     */
    private val contentFragments = LinkedList<MemberContentFragment>()
    /**
     * Holds the picked members between the member-picker result and the later department-picker
     * result of a batch move.
     */
    private var selectedMembers: List<MemberInfo>? = null

    override fun createViewModel(): MemberViewModel {
        return viewModel
    }

    /**
     * The department id is stored under "deptId" in the tab extras, and every other method that
     * needs the current department reads it back from there.
     */
    fun showDeptTab(deptId: String, name: String) {
        mDataBinding.breadCrumbs.addTab(name, hashMapOf("deptId" to deptId))
    }

    /**
     * A new department is created under the current level, so only the last child reloads. A
     * transfer can move members out of and into any level, so every stacked child reloads.
     */
    override fun observeData() {
        viewModel.addSuccessLive.observe(this@MemberFragment) {
            if (it) {
                ToastUtils.show("创建成功", this@MemberFragment.requireContext())
                contentFragments.last().reloadData()
            }
        }

        viewModel.editSuccessLive.observe(this@MemberFragment) {
            if (it) {
                ToastUtils.show("转移成功", this@MemberFragment.requireContext())
                contentFragments.forEach { item ->
                    item.reloadData()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_member
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(if (orgType == 0) R.string.member_and_department else R.string.all_member)
        mDataBinding.toolbarBinding.toolbar.run {
            ToolbarHelper.init(this@MemberFragment, this)
            ToolbarHelper.setTitle(this, title, mDataBinding.toolbarBinding.backButton) {
                NavigationHelper.navigateUp(this@MemberFragment)
            }
            if (orgType == 0 && (isSu || isAdmin)) {
                inflateMenu(R.menu.menu_manager)
                setOnMenuItemClickListener { item ->
                    onMenuItemClick(item)
                }
            }
        }
        if (orgType == 0) {
            mDataBinding.tvAddMember.text = this@MemberFragment.getString(R.string.add_group_member)
        } else {
            mDataBinding.tvAddMember.text = this@MemberFragment.getString(R.string.invite_member_use_device)
        }
        mDataBinding.let {
            // Every back press is routed to navigateBack while the callback is enabled; onResume
            // and onPause switch it on and off.
            dispatch = this.requireContext().addBackPressedCallback(this) {
                navigateBack()
                true
            }

            // The breadcrumb listener is what keeps contentFragments in step: selecting a tab
            // pushes a child, and going back a tab pops one.
            it.breadCrumbs.setOnTabListener(object : BreadCrumbsView.OnTabListener {
                override fun onTabSelected(tab: BreadCrumbsView.BreadCrumbTab) {
                    addContentFragment(tab)
                }

                override fun onTabBack(tab: BreadCrumbsView.BreadCrumbTab) {
                    popContentFragment()
                }

                override fun onTabClicked(tab: BreadCrumbsView.BreadCrumbTab) {
                }
            })

            // For orgType 0 this opens the add-member screen; for any other type it opens the
            // group invite QR code.
            it.layoutManager.throttleClick(500L) { _ ->
                when (orgType) {
                    0 -> {
                        NavigationHelper.navigateTo(this@MemberFragment, R.id.action_memberFragment_to_addMemberFragment)
                    }

                    else -> {
                        NavigationHelper.navigateTo(this@MemberFragment, R.id.action_memberFragment_to_groupInviteQrCodeFragment)
                    }
                }
            }

            it.layoutManager.visibility = if (isSu || isAdmin) View.VISIBLE else View.GONE
            it.tvManagerAddMember.throttleClick(500L) { _ ->
                val deptId = it.breadCrumbs.lastTab.extras["deptId"].toString()
                val name = it.breadCrumbs.lastTab.content
                NavigationHelper.navigate(this, MemberFragmentDirections.actionGlobalAddMemberInfo(deptId, name))
            }

            it.layoutSearch.throttleClick(500L) { _ ->
                NavigationHelper.navigateTo(this, R.id.action_memberFragment_to_memberSearchFragment)
            }

            // Department names are capped at 16 characters by the input filter and trimmed before
            // sending. A blank name only shows a toast and keeps the dialog open. The new
            // department's parent is the current breadcrumb level.
            it.tvManagerAddDepartment.throttleClick(500L) { _ ->
                val dialog = MaterialDialog(this.requireContext()).cancelable(true).cancelOnTouchOutside(false).cornerRadius(8f)
                    .run {
                        // Binding the dialog to this fragment's lifecycle ties it to the fragment
                        // instead of leaving it open past it.
                        val bind = customView(R.layout.dialog_edit, noVerticalPadding = true).lifecycleOwner(this@MemberFragment)
                        bind.getCustomView()?.let { view ->
                            view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.input_dept_name_hint)
                            val etContent = view.findViewById<EditText>(R.id.et_content).apply {
                                filters = arrayOf(InputFilter.LengthFilter(16))
                                hint = getString(R.string.input_dept_name_hint)
                            }
                            view.findViewById<TextView>(R.id.tv_cancel).run {
                                text = this@MemberFragment.getString(R.string.cancel)
                                throttleClick(500L) { _ -> bind.dismiss() }
                            }
                            view.findViewById<TextView>(R.id.tv_confirm).run {
                                text = this@MemberFragment.getString(R.string.confirm)
                                throttleClick(500L) { _ ->
                                    if (etContent.text.toString().isNotBlank()) {
                                        viewModel.addMember(
                                            hashMapOf(
                                                "dept_name" to etContent.text.toString().trim(),
                                                "org_id" to orgId,
                                                "parent_id" to it.breadCrumbs.lastTab.extras["deptId"].toString()
                                            )
                                        )
                                        bind.dismiss()
                                    } else {
                                        ToastUtils.show(getString(R.string.input_hint), this@MemberFragment.requireContext())
                                    }
                                }
                            }
                        }
                        // Returning bind from run makes dialog the configured MaterialDialog
                        // itself.
                        bind
                    }

                dialog.show()
            }

            it.tvManagerMore.throttleClick(500L) { _ ->
                ActionSheet(this.requireContext()).setupDefaults()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem(getString(R.string.batch_change_member_dept), ActionSheet.ItemColor.Black) {
                        // Batch move runs in two steps: pick members, then pick a department, with
                        // each result caught by its own listener. Registering again under the same
                        // key replaces any earlier listener, so repeated taps do not stack
                        // handlers.
                        NavigationHelper.navigateTo(this, R.id.action_global_selectMemberFragment)
                        setFragmentResultListener(SelectMemberFragment::class.java.simpleName) { _, result ->
                            val list = result.getParcelableArrayList<MemberInfo>("key_select_member")
                            // The list is stored even when null or empty, which makes a later
                            // department result with no members a no-op.
                            selectedMembers = list
                            if (!list.isNullOrEmpty()) {
                                lifecycleScope.launch {
                                    // short pause before opening the department picker
                                    delay(300)
                                    NavigationHelper.navigateTo(this@MemberFragment, R.id.action_global_selectDeptFragment)
                                }

                            }
                        }
                        setFragmentResultListener(SelectDepartmentFragment::class.java.simpleName) { _, result ->
                            val deptInfo = result.getParcelable<DepartmentInfo>("key_select_dept")
                            // Both halves are needed; e.g. picking three members and then
                            // department X sends member_id_list with three ids and dept_id X.
                            if (deptInfo != null && !selectedMembers.isNullOrEmpty()) {
                                val map = hashMapOf<String, Any>(
                                    "dept_id" to deptInfo.departmentId,
                                    "org_id" to orgId
                                )
                                map["member_id_list"] = selectedMembers!!.map { i -> i.memberId }
                                viewModel.editMember(map)
                            }
                        }
                    }
                    .apply { if (contentFragments.size > 1) addItem(getString(R.string.dept_setting), ActionSheet.ItemColor.Black) {
                        val deptId = mDataBinding.breadCrumbs.lastTab.extras["deptId"].toString()
                        NavigationHelper.navigate(this@MemberFragment, MemberFragmentDirections.actionGlobalDepartmentEdit(orgId, deptId))
                        // On update, the current tab is renamed if a non-blank name came back. The
                        // current level reloads, and so does its parent, whose list shows this
                        // department.
                        setFragmentResultListener(DepartmentEditFragment::class.java.simpleName) { _, result ->
                            if (result.getBoolean("key_is_need_update", false)) {
                                if (!result.getString("key_dept_name").isNullOrBlank()) {
                                    mDataBinding.breadCrumbs.updateTabName(mDataBinding.breadCrumbs.currentIndex, result.getString("key_dept_name").toString())
                                }
                                contentFragments.last().reloadData()
                                if (contentFragments.size > 1) {
                                    contentFragments[contentFragments.size - 2].reloadData()
                                }
                            }
                            // key_is_need_back_update moves the breadcrumbs up to the parent. With
                            // levels root, A, B (size 3) it selects index 1, which is A.
                            if (result.getBoolean("key_is_need_back_update", false)) {
                                if (contentFragments.isNotEmpty()) {
                                    if (contentFragments.size > 1) {
                                        mDataBinding.breadCrumbs.selectTab(contentFragments.size - 2)
                                        contentFragments.last().reloadData()
                                    }
                                }
                            }

                        } }
                    }
                    .show()
            }

            it
        }

        // Seeds the root level with department id "0", labelled with the organization name.
        showDeptTab("0", orgName)

        // Member additions or edits made on other screens may touch any department, so every
        // stacked level reloads.
        this@MemberFragment.setFragmentResultListener(AddMemberByPhoneFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("key_is_need_update", false)) {
                contentFragments.forEach { item -> item.reloadData() }
            }
        }

        this@MemberFragment.setFragmentResultListener(MemberInfoFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("key_is_need_update", false)) {
                contentFragments.forEach { item -> item.reloadData() }
            }
        }
    }

    override fun loadData() {

    }

    /**
     * The new child is added on top of the earlier children in the same container, and the earlier
     * ones stay attached underneath. The back-stack entry lets popContentFragment remove exactly
     * this child with one pop.
     */
    private fun addContentFragment(tab: BreadCrumbsView.BreadCrumbTab) {
        val orgId = orgId
        val childFragment = MemberContentFragment.newInstance(orgId, tab.extras["deptId"].toString())

        childFragmentManager.beginTransaction()
            .add(R.id.content, childFragment, tab.getTag().toString()).show(childFragment)
            .addToBackStack(null)
            .commit()
        contentFragments.add(childFragment)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_manager) {
            updateEditMode(!isEditMode)
            return true
        }
        return false
    }

    /**
     * With more than one level it selects the parent tab instead of leaving the screen. For
     * example, with two levels it selects index 0. Only at the root does it navigate up.
     */
    private fun navigateBack() {
        if (contentFragments.isNotEmpty()) {
            if (contentFragments.size > 1) {
                mDataBinding.breadCrumbs.selectTab(contentFragments.size - 2)
                return
            }
        }
        NavigationHelper.navigateUp(this@MemberFragment)
    }

    /**
     * The immediate pop removes the top child synchronously before the list drops it. The new last
     * child is then shown, and its pending transaction is executed at once so it is visible right
     * away.
     */
    private fun popContentFragment() {
        if (contentFragments.isNotEmpty()) {
            childFragmentManager.popBackStackImmediate()
            contentFragments.removeLast()
            childFragmentManager.beginTransaction().show(contentFragments.last()).commit()
            childFragmentManager.executePendingTransactions()

        }
    }

    /**
     * The flag is posted to statusLive and also drives the UI here. The first menu item's title
     * switches between cancel and manager. The management bar and the add-member layout swap
     * visibility, so exactly one of them is shown.
     */
    fun updateEditMode(enabled: Boolean) {
        isEditMode = enabled
        viewModel.statusLive.postValue(enabled)
        mDataBinding.toolbarBinding.toolbar.menu.getItem(0).title = getString(if (enabled) R.string.cancel else R.string.manager)
        if (enabled) {
            mDataBinding.layoutManager.visibility = View.GONE
            mDataBinding.layoutAddMember.visibility = View.VISIBLE
        } else {
            mDataBinding.layoutManager.visibility = View.VISIBLE
            mDataBinding.layoutAddMember.visibility = View.GONE
        }
    }

    /**
     * The callback is switched off while paused, so back presses are not caught here while another
     * screen is in front.
     */
    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    /**
     * The callback is switched on again on resume, so back presses on this screen step up through
     * the breadcrumbs.
     */
    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }
}
