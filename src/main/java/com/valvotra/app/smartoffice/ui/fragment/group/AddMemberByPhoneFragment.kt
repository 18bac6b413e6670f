/*
 * Lets a user add one member to an organization by entering a name plus an optional phone,
 * position, employee number and department, then sends the form to AddMemberViewModel. initView
 * picks the title and the visible sections from orgType, wires up the inputs, fills in the
 * department from navigation arguments and listens for a department picked on another screen.
 * observeData shows dialogs for the view model's addSuccess and alreadyExists results. Both paths
 * share deptId, deptName and needUpdate, and needUpdate is reported to the previous screen when
 * the user leaves.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.FragmentAddMemberByPhoneBinding
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.viewmodel.AddMemberViewModel
import storage.StateFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.click
import util.focus
import util.initToolbar
import util.navigate
import util.navigateAction
import util.pop
import util.setupTitle
import util.showToast

class AddMemberByPhoneFragment : BaseFragment<AddMemberViewModel, FragmentAddMemberByPhoneBinding>() {

    private val viewModel by viewModel<AddMemberViewModel>()

    /**
     * orgId is only read here and goes out as org_id with every submission; orgType 0 selects the
     * group layout, and any other value selects the organization layout.
     */
    private val orgId: String by StateFactory.readOnly("")
    private var orgType: Int by StateFactory.readWrite(0)
    private var deptId: String = ""
    private var deptName: String = ""
    /**
     * Set to true after any successful add and never reset in this class, so once a member has
     * been added the caller is told to refresh even if later attempts fail.
     */
    private var needUpdate: Boolean = false

    private val navArgs: AddMemberByPhoneFragmentArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_member_by_phone
    }

    override fun createViewModel(): AddMemberViewModel {
        return viewModel
    }

    /**
     * Left empty: nothing is loaded on start, and every request is triggered by the add button.
     */
    override fun initData() {

    }



    override fun initView(savedInstanceState: Bundle?) {
        initToolbar(mDataBinding.layoutToolbar.toolbar)

        // orgType 0 gives the add_group_member title; any other value gives add_member.
        val title = if (orgType == 0) {
            this.getString(R.string.add_group_member)
        } else {
            this.getString(R.string.add_member)
        }
        // Toolbar back pops this screen, then publishes key_is_need_update under this class's
        // simple name so the caller can decide whether to reload.
        mDataBinding.layoutToolbar.toolbar.setupTitle(title, mDataBinding.layoutToolbar.tvTitle) {
            pop()
            setFragmentResult(AddMemberByPhoneFragment::class.java.simpleName, Bundle().apply {
                putBoolean("key_is_need_update", needUpdate)
            })
        }

        // Only orgType 0 shows layoutGroup; otherwise tvDesc is shown, and tapping it offers an
        // upgrade.
        if (orgType == 0) {
            mDataBinding.layoutGroup.visibility = View.VISIBLE
            mDataBinding.tvDesc.visibility = View.GONE
        } else {
            mDataBinding.layoutGroup.visibility = View.GONE
            mDataBinding.tvDesc.visibility = View.VISIBLE
        }

        // 事件
        mDataBinding.tvDesc.click {
            // Back and outside touches are disabled, so only the two buttons close this bottom
            // sheet; lifecycleOwner ties its dismissal to this fragment's lifecycle.
            val dialog = MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT)).cancelable(false).cancelOnTouchOutside(false)
                .cornerRadius(24f)
            dialog.lifecycleOwner(this)
            dialog.customView(
                R.layout.dialog_upgrade_group,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false
            )
            dialog.getCustomView()?.let { view ->
                view.findViewById<TextView>(R.id.tv_error_title).text = "完善人员部门信息"
                view.findViewById<TextView>(R.id.tv_upgrade_group_desc).text = "升级企业组织，即可管理部门、职位、工号等人员信息"
                view.findViewById<TextView>(R.id.tv_cancel).click {
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.tv_upgrade).click {
                    // Navigates to the upgrade screen with argument 1 before closing the dialog.
                    val action = AddMemberByPhoneFragmentDirections.actionToUpgradeGroup(1)
                    navigateAction(action)
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

        // Only the name field affects the enabled state of the add button; a null Editable is
        // ignored.
        mDataBinding.etName.addTextChangedListener(afterTextChanged = { if (it != null) updateSubmitEnabled() })
        mDataBinding.etName.focus()

        mDataBinding.layoutDepartment.click {
            navigate(R.id.action_global_selectDeptFragment)
        }

        // updateSubmitEnabled checks isNotEmpty without trimming, so a name made only of spaces
        // enables the button; this trimmed check then shows the input_name_hint toast instead of
        // submitting.
        mDataBinding.btnAdd.click {
            if (mDataBinding.etName.text.toString().trim().isNotBlank()) {
                submitAddMember()
            } else {
                showToast(getString(R.string.input_name_hint), mActivity)
            }
        }

        // 如果带了部门ID，自动填充部门
        if (navArgs.deptId.isNotBlank() && navArgs.deptId != "0") {
            // A blank deptId or "0" means no department, so nothing is pre-filled; deptId "12"
            // would fill both deptId and deptName from the arguments.
            deptName = navArgs.deptName
            deptId = navArgs.deptId
            updateDeptDisplay()
        }

        // 监听部门选择结果
        setFragmentResultListener(SelectDepartmentFragment::class.java.simpleName) { _, bundle ->
            val departmentInfo = bundle.getParcelable<DepartmentInfo>("key_select_dept")
            // A result with no DepartmentInfo under key_select_dept leaves the current choice
            // unchanged.
            if (departmentInfo != null) {
                deptName = departmentInfo.name
                deptId = departmentInfo.departmentId
                updateDeptDisplay()
            }
        }
    }

    /**
     * Switches the department text from the hint colour to normal text; the confirm button of the
     * success dialog sets it back.
     */
    private fun updateDeptDisplay() {
        mDataBinding.tvDepartment.text = deptName
        mDataBinding.tvDepartment.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
    }

    /**
     * Always sends name, org_id and allow_duplicate_name; mobile, title and employee_num are added
     * only when they are non-blank after trimming, and dept_id only when it is non-blank and not
     * "0". For example, name " Li " with an empty phone and position "Dev" gives name "Li",
     * org_id, allow_duplicate_name false and title "Dev".
     */
    private fun submitAddMember(allowSameName: Boolean = false) {
        val memberInfo = hashMapOf<String, Any>(
            "name" to mDataBinding.etName.text.toString().trim(),
            "org_id" to orgId,
            "allow_duplicate_name" to allowSameName,
        )
        if (mDataBinding.tvPhone.text.toString().trim().isNotBlank()) {
            memberInfo["mobile"] = mDataBinding.tvPhone.text.toString().trim()
        }
        if (mDataBinding.tvPosition.text.toString().trim().isNotBlank()) {
            memberInfo["title"] = mDataBinding.tvPosition.text.toString().trim()
        }
        if (mDataBinding.tvJobNumber.text.toString().trim().isNotBlank()) {
            memberInfo["employee_num"] = mDataBinding.tvJobNumber.text.toString().trim()
        }
        if (deptId.isNotBlank() && deptId != "0") {
            memberInfo["dept_id"] = deptId
        }
        // The outcome comes back through addSuccess or alreadyExists, which observeData watches.
        viewModel.addMember(memberInfo)
    }

    private fun updateSubmitEnabled() {
        mDataBinding.btnAdd.isEnabled = mDataBinding.etName.text.isNotEmpty()
    }

    override fun observeData() {
        with(viewModel) {
            // A false value shows nothing; a true value opens a dialog that can be dismissed by
            // back or an outside touch.
            addSuccess.observe(this@AddMemberByPhoneFragment) { success ->
                if (success) {
                    needUpdate = true
                    val dialog = MaterialDialog(mActivity).cancelable(true).cancelOnTouchOutside(true).cornerRadius(8f)
                        .customView(R.layout.dialog_add_member_success, noVerticalPadding = true)
                        .lifecycleOwner(this@AddMemberByPhoneFragment)
                    dialog.getCustomView()?.let { view ->
                        view.findViewById<TextView>(R.id.tv_confirm).click {
                            // Confirm clears every input and the department so another member can
                            // be entered on the same screen; needUpdate stays true.
                            mDataBinding.etName.setText("")
                            mDataBinding.tvPhone.setText("")
                            mDataBinding.tvPosition.setText("")
                            mDataBinding.tvJobNumber.setText("")
                            deptId = ""
                            deptName = ""
                            mDataBinding.tvDepartment.text = getString(R.string.select_department_hint)
                            mDataBinding.tvDepartment.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.disable_text_color)
                            )
                            dialog.dismiss()
                        }
                        view.findViewById<TextView>(R.id.tv_cancel).click {
                            // Cancel leaves the screen the same way the toolbar back action does,
                            // sending the current needUpdate.
                            pop()
                            setFragmentResult(AddMemberByPhoneFragment::class.java.simpleName, Bundle().apply {
                                putBoolean("key_is_need_update", needUpdate)
                            })
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
            }
            // When true, shows the same_name_add_hint dialog and asks whether to add the member
            // anyway.
            alreadyExists.observe(this@AddMemberByPhoneFragment) { alreadyExists ->
                if (alreadyExists) {
                    val dialog = MaterialDialog(mActivity).cancelable(true).cancelOnTouchOutside(true).cornerRadius(8f)
                        .customView(R.layout.dialog_simple, noVerticalPadding = true)
                        .lifecycleOwner(this@AddMemberByPhoneFragment)
                    dialog.getCustomView()?.let { view ->
                        view.findViewById<TextView>(R.id.tv_confirm).apply {
                            text = getString(R.string.add)
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            click {
                                // Resubmits with allowSameName true, so allow_duplicate_name is
                                // sent as true; the fields are read again at this moment, so any
                                // edits made before the tap are included.
                                submitAddMember(true)
                                dialog.dismiss()
                            }
                        }
                        view.findViewById<TextView>(R.id.tv_cancel).apply {
                            text = getString(R.string.cancel)
                            click {
                                dialog.dismiss()
                            }
                        }
                        view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.same_name_add_hint)
                    }
                    dialog.show()
                }
            }
        }
    }

}
