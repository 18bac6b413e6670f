/*
 * Lets the user view, edit and delete one member of an organization, identified by the orgId and
 * memberId navigation arguments. loadData asks MemberInfoViewModel for the member's details, and
 * the memberDetailInfo observer stores them in memberDetail and fills the form. The save menu item
 * reads the form back into a parameter map for updateMember. A department picked in the selector
 * comes back as a fragment result and is kept in department until save. orgType 1 hides the
 * layoutPosition, layoutPhone and layoutName rows, while any orgType other than 0 sends only name,
 * mobile and ids; a successful update or delete closes the screen and publishes a fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import b8.arg
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.data.bean.MemberDetailInfo
import com.valvotra.app.smartoffice.databinding.FragmentMemberInfoEditBinding
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.viewmodel.MemberInfoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import y6.actionByDestId
import y6.back
import y6.isImmersive
import y6.requestInputFocus
import y6.setTitle
import y6.throttleClick
import y6.toast

/**
 * 文件：MemberInfoEditFragment
 * 描述：编辑成员信息页面，用于编辑成员名称和联系电话
 */
class MemberInfoEditFragment :
    BaseFragment<MemberInfoViewModel, FragmentMemberInfoEditBinding>() {

    // 通过 viewModel 委托获取 ViewModel 实例
    private val memberViewModel by viewModel<MemberInfoViewModel>()

    // 获取从导航传递过来的参数
    private val args by navArgs<MemberInfoEditFragmentArgs>()

    // 获取选择器的返回结果
    private var department: DepartmentInfo? = null

    // 当前成员详情
    private var memberDetail: MemberDetailInfo? = null

    // 组织类型，默认为 0
    private val orgType by arg(0)

    /**
     * BaseFragment receives the same Koin-provided instance that the observers, save and delete
     * actions use.
     */
    override fun createViewModel(): MemberInfoViewModel = memberViewModel

    override fun observeData() {
        // 监听成员详情加载成功
        memberViewModel.memberDetailInfo.observe(this) {
            // Cached so the save handler can read memberId and the original deptId; until this
            // runs, save sends nothing.
            memberDetail = it
            mDataBinding.apply {
                // For an active member, etPosition (filled from mobile) is read-only and greyed,
                // and tvLabelName is shown; for an inactive member the field is editable and the
                // label is hidden.
                etPosition.isEnabled = !it.isActive
                if (it.isActive) {
                    tvLabelName.visibility = View.VISIBLE
                    etPosition.setTextColor(ContextCompat.getColor(mActivity,R.color.second_text_color))
                } else {
                    tvLabelName.visibility = View.GONE
                    etPosition.setTextColor(ContextCompat.getColor(mActivity,R.color.text_color))
                }

                // A null or empty mobile is written as an empty string.
                etPosition.setText(it.mobile.takeIf { it?.isNullOrEmpty() == false }
                    ?: "")

                // The cursor goes to the end of the name and etName takes focus, so editing starts
                // after the existing text.
                etName.setText(it.name)
                try {
                    etName.setSelection(it.name.length)
                } catch (e: Exception) {
                }
                etName.requestInputFocus()

                // title fills etEmployeeNumber and employeeNum fills etStaffNumber; null or empty
                // values become empty strings.
                etEmployeeNumber.setText(it.title.takeIf { it.isNullOrEmpty() == false }
                    ?: "")

                etStaffNumber.setText(it.employeeNum.takeIf { it.isNullOrEmpty() == false }
                    ?: "")

                // tvLabelPhone shows the department path in the normal color, or the
                // select-department hint in the disabled color when the path is null or empty; a
                // department picked later replaces this text.
                if (!it.deptNamePath.isNullOrEmpty()) {
                    tvLabelPhone.setTextColor(ContextCompat.getColor(mActivity,R.color.text_color))
                    tvLabelPhone.text = it.deptNamePath?.takeIf { !it.isNullOrEmpty() } ?: ""
                } else {
                    tvLabelPhone.setTextColor(ContextCompat.getColor(mActivity,R.color.disable_text_color))
                    tvLabelPhone.text = getString(R.string.select_department_hint)
                }

            }
        }

        // 监听删除成功
        memberViewModel.deleteSuccessLive.observe(this) {
            // Only a true value acts; the caller gets key_is_need_back_update under this class's
            // simple name, a key distinct from the one the update path sends.
            if (it) {
                getString(R.string.delete_success).toast(mActivity)
                back()
                setFragmentResult(
                    MemberInfoEditFragment::class.java.simpleName,
                    Bundle().apply {
                        putBoolean(
                            "key_is_need_back_update", true
                        )
                    }
                )
            }
        }

        // 监听修改成功
        memberViewModel.updateSuccessLive.observe(this) {
            // On a true value the screen closes and the caller gets key_is_need_update under the
            // same request key that deletion uses.
            if (it) {
                getString(R.string.update_success).toast(mActivity)
                back()
                setFragmentResult(
                    MemberInfoEditFragment::class.java.simpleName,
                    Bundle().apply {
                        putBoolean("key_is_need_update", true)
                    })
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_member_info_edit

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbarBinding.toolbar.apply {
            isImmersive(this)

            setTitle(getString(R.string.member_info), mDataBinding.toolbarBinding.toolbarTitle) {
                back()
            }
            inflateMenu(R.menu.menu_save)
            // Returns true only for menu_save, marking it handled; every other item returns false.
            setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.menu_save) {
                    // While memberDetail is still null the tap is consumed but nothing is sent.
                    memberDetail?.let {
                        val params: HashMap<String, Any?> = hashMapOf(
                            "name" to mDataBinding.etName.text.toString().trim(),
                            "org_id" to args.orgId,
                            "allow_duplicate_name" to false,
                            "member_id" to it.memberId
                        )
                        // Optional fields are trimmed and added only when non-blank. Example:
                        // orgType 0, name " Ann ", blank mobile, title "Lead", empty staff number,
                        // no department picked gives name "Ann", org_id, allow_duplicate_name
                        // false, member_id, title "Lead" and dept_id from the member's deptId,
                        // with no mobile or employee_num keys.
                        if (!mDataBinding.etPosition.text.toString().trim().isNullOrBlank()) {
                            params["mobile"] = mDataBinding.etPosition.text.toString().trim()
                        }
                        // Any orgType other than 0 leaves out title, employee_num and dept_id
                        // entirely.
                        if (orgType == 0) {
                            if (!mDataBinding.etEmployeeNumber.text.toString().trim().isNullOrBlank()) {
                                params["title"] = mDataBinding.etEmployeeNumber.text.toString().trim()
                            }
                            if (!mDataBinding.etStaffNumber.text.toString().trim().isNullOrBlank()) {
                                params["employee_num"] = mDataBinding.etStaffNumber.text.toString().trim()
                            }
                            // 未重新选择部门时沿用成员原部门
                            department?.let {
                                params["dept_id"] = it.departmentId
                            } ?: run {
                                params["dept_id"] = it.deptId
                            }
                        }
                        // The blank check runs after params are built; a blank name only shows a
                        // toast and no update request goes out.
                        if (mDataBinding.etName.text.toString().isBlank()) {
                            getString(R.string.input_name_hint).toast(mActivity)
                        } else {
                            memberViewModel.updateMember(params)
                        }

                    }

                    true
                } else {
                    false
                }
            }
        }

        // orgType 1 greys etName and hides the position, phone and name rows with their dividers;
        // every other value shows them with the normal text color.
        if (orgType == 1){
            mDataBinding.apply {
                etName.setTextColor(ContextCompat.getColor(mActivity,R.color.second_text_color))
                layoutPosition.visibility = View.GONE
                dividerSecond.visibility = View.GONE
                layoutPhone.visibility = View.GONE
                dividerFirst.visibility = View.GONE
                layoutName.visibility = View.GONE
            }
        }else{
            mDataBinding.apply {
                etName.setTextColor(ContextCompat.getColor(mActivity,R.color.text_color))
                layoutPosition.visibility = View.VISIBLE
                dividerSecond.visibility = View.VISIBLE
                layoutPhone.visibility = View.VISIBLE
                dividerFirst.visibility = View.VISIBLE
                layoutName.visibility = View.VISIBLE
            }
        }

        // 选择部门
        mDataBinding.layoutName.throttleClick(500L) {
            // Opens the department selector, whose choice arrives in the fragment result listener
            // registered below.
            actionByDestId(R.id.action_global_selectDeptFragment)
        }

        mDataBinding.tvTitle.throttleClick(500L) {
            // Tapping tvTitle opens a cancelable confirmation dialog bound to this fragment's
            // lifecycle, built from dialog_simple's confirm, cancel and content views.
            val dialog = MaterialDialog(mActivity)
                .cancelable(true)
                .cancelOnTouchOutside(true)
                .cornerRadius(8f)
                .customView(R.layout.dialog_simple, noVerticalPadding = true)
                .lifecycleOwner(this@MemberInfoEditFragment)
            dialog.getCustomView()?.apply {
                val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                tvConfirm.text = getString(R.string.delete)
                tvConfirm.setTextColor(ContextCompat.getColor(mActivity,R.color.deep_red))
                tvConfirm.throttleClick(500L) {
                    // 删除成员
                    memberViewModel.deleteMember(args.orgId, args.memberId)
                    dialog.dismiss()
                }
                val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                tvCancel.text = getString(R.string.cancel)
                tvCancel.throttleClick(500L) {
                    dialog.dismiss()
                }
                val tvContent = findViewById<TextView>(R.id.tv_content)
                tvContent.text = getString(R.string.delete_member_warning)
            }
            dialog.show()

        }

        // 选择部门结果
        setFragmentResultListener(SelectDepartmentFragment::class.java.simpleName) { _, bundle ->
            val selectDept =
                bundle.getParcelable<DepartmentInfo>("key_select_dept")
            // A picked department replaces the label text and is kept for the next save, where it
            // overrides the member's original deptId; a missing parcel leaves both unchanged.
            selectDept?.let {
                department = it
                mDataBinding.tvLabelPhone.text = it.name
                mDataBinding.tvLabelPhone.setTextColor(ContextCompat.getColor(mActivity,R.color.text_color))
            }
        }
    }

    override fun loadData() {
        // The response arrives through memberDetailInfo, whose observer fills the form and enables
        // saving.
        memberViewModel.loadMemberDetail(args.orgId, args.memberId)
    }
}
