/*
 * Drives the department settings screen: it loads a department's details by organisation and
 * department id, fills the name field and manager label, and sends edits or a delete request
 * through the view model. The manager id lives in `managerId`. The loaded detail sets it first,
 * the member picker's fragment result can replace it, and the save action reads it. Both a
 * successful save and a successful delete post a fragment result under this class's simple name,
 * so the previous screen can refresh, and then navigate back.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.FragmentDepartmentEditBinding
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentMemberFragment
import com.valvotra.app.smartoffice.viewmodel.DepartmentEditViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.initToolbar
import util.lastClickTime
import util.navigateBack
import util.navigateTo
import util.setTitleWithBack
import util.showToast

class DepartmentEditFragment :
    BaseFragment<DepartmentEditViewModel, FragmentDepartmentEditBinding>() {

    private val viewModel: DepartmentEditViewModel by viewModel()

    private val args: DepartmentEditFragmentArgs by navArgs()

    /**
     * Null until a detail or a picked member supplies one; while null, the save request leaves out
     * the manager key entirely.
     */
    private var managerId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_department_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.toolbar.apply {
            this@DepartmentEditFragment.initToolbar(this)
            setTitleWithBack(getString(R.string.dept_setting), mDataBinding.layoutToolbar.toolbarTitle) {
                this@DepartmentEditFragment.navigateBack()
            }

            inflateMenu(R.menu.menu_save)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_save -> {
                        // A name made only of spaces counts as blank, so it shows the hint toast
                        // instead of saving. Otherwise the trimmed name is sent.
                        if (mDataBinding.etDeptName.text.toString().isNotBlank()) {
                            val params = hashMapOf<String, Any?>(
                                "dept_name" to mDataBinding.etDeptName.text.toString().trim(),
                                "dept_id" to args.deptId,
                                "org_id" to args.orgId,
                            )
                            // The manager key is only added when an id is known, so saving never
                            // sends a null manager.
                            managerId?.let {
                                params["manager_member_id"] = it
                            }
                            viewModel.saveDepartment(params)
                        } else {
                            showToast(getString(R.string.input_hint), mActivity)
                        }
                        // The save item reports the click as handled whether or not the save
                        // request was actually made.
                        true
                    }
                    else -> false
                }
            }
        }

        // ignore clicks that follow the previous one within 500 ms
        mDataBinding.layoutDeptManager.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, if the last accepted click was at 1000 ms, a click at 1400 ms is
            // dropped and one at 1600 ms passes. A Checkable view passes every time and skips the
            // delay check.
            if (currentTimeMillis - it.lastClickTime > 500L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                this.navigateTo(
                    NavigationDirections.actionToSelectDeptMemberFragment(
                        args.orgId,
                        args.deptId,
                        getString(R.string.department_manager_hint),
                    ),
                )
            }
        }
        // The picker's result comes back under its own class's simple name. The label only changes
        // when the bundle holds a member, and the text colour is switched to mark that a real
        // value has replaced the placeholder.
        setFragmentResultListener(SelectDepartmentMemberFragment::class.java.simpleName) { _, bundle ->
            bundle.getParcelable<MemberInfo>("key_select_dept_member")?.let {
                this.managerId = it.memberId
                mDataBinding.tvDepartmentManager.text = it.name
                mDataBinding.tvDepartmentManager.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
            }
        }
        // ignore clicks that follow the previous one within 500 ms
        mDataBinding.btnDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 500L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                // The outcome is reported asynchronously through `deleteResult`, observed below.
                viewModel.deleteDepartment(args.orgId, args.deptId)
            }
        }
    }

    override fun loadData() {
        // The detail arrives through `departmentDetail`, which fills the form in `observeData`.
        viewModel.loadDepartmentDetail(args.orgId, args.deptId)
    }

    override fun observeData() {
        viewModel.departmentDetail.observe(this) {
            // Each emission copies the loaded manager id, which may be null, into the field that
            // save reads.
            this@DepartmentEditFragment.managerId = it.managerId
            mDataBinding.apply {
                etDeptName.setText(it.name)
                // With no manager name, the label keeps whatever text and colour the layout gave
                // it.
                if (!it.managerName.isNullOrEmpty()) {
                    tvDepartmentManager.text = it.managerName
                    tvDepartmentManager.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
                }
            }
        }
        viewModel.submitResult.observe(this) {
            if (it) {
                // The name is read from the field at the moment the save succeeds, so the caller
                // gets the same trimmed text that was submitted.
                parentFragmentManager.setFragmentResult(
                    DepartmentEditFragment::class.java.simpleName,
                    Bundle().apply {
                        putBoolean("key_is_need_update", true)
                        putString("key_dept_name", mDataBinding.etDeptName.text.toString().trim())
                    },
                )
                this@DepartmentEditFragment.navigateBack()
            }
        }
        viewModel.deleteResult.observe(this) {
            if (it) {
                showToast(getString(R.string.delete_success), mActivity)
                // A different key from the save result lets the listener tell a deletion apart
                // from an edit, even though both use the same request key.
                parentFragmentManager.setFragmentResult(
                    DepartmentEditFragment::class.java.simpleName,
                    Bundle().apply {
                        putBoolean("key_is_need_back_update", true)
                    },
                )
                this@DepartmentEditFragment.navigateBack()
            }
        }
    }

    override fun createViewModel(): DepartmentEditViewModel {
        return viewModel
    }
}
