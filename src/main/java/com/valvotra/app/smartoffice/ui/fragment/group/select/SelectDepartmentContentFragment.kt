/*
 * Shows the departments under one parent department inside a SelectDepartmentFragment, and lets
 * the user check one of them or open it. initView takes orgId and deptId from the arguments set by
 * newInstance and sets up the adapter, its empty view and two click handlers. initData asks the
 * view model for the departments of those ids, and observeData puts each loaded list into the
 * adapter. If initData ran before initView, it would load using the "0" defaults. Tapping a row
 * makes it the only checked row and reports it to the parent. Tapping a row's next button adds a
 * breadcrumb in the parent.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import util.ClickBinder
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.FragmentMemberContentBinding
import com.valvotra.app.smartoffice.ui.adapter.SelectDeptAdapter
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToolbarHelper

/**
 * 显示部门下面的部门内容列表
 */
class SelectDepartmentContentFragment :
    BaseFragment<MemberContentViewModel, FragmentMemberContentBinding>() {
    /**
     * Both ids start as "0" in init and are replaced from the arguments in initView; "0" is also
     * the fallback when a key is missing.
     */
    private var orgId: String
    private var deptId: String

    /**
     * Lazy, so it is first created inside initView, when the fragment has an activity.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
    /**
     * Starts empty and is filled through submitList in observeData.
     */
    private val deptAdapter: SelectDeptAdapter by lazy { SelectDeptAdapter(arrayListOf()) }

    override fun getLayoutId(): Int = R.layout.fragment_member_content

    override fun createViewModel(): MemberContentViewModel {
        return viewModel
    }

    /**
     * Obtained through Koin's viewModel delegate; createViewModel hands this same instance to
     * BaseFragment.
     */
    private val viewModel: MemberContentViewModel by viewModel()


    init {
        orgId = "0"
        deptId = "0"
    }

    companion object {

        /**
         * A new instance for fragment.
         *
         * @param orgId id of the organization.
         * @param deptId id of the parent department.
         * @return A new instance for fragment.
         */
        fun newInstance(
            orgId: String, deptId: String
        ): SelectDepartmentContentFragment {
            // The ids are stored as arguments so initView can read them back under the same keys.
            val fragment = SelectDepartmentContentFragment()
            val args = Bundle()
            args.putString("deptId", deptId)
            args.putString("orgId", orgId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // The default "0" is used only when the key is absent from the bundle.
            orgId = it.getString("orgId", "0")
            deptId = it.getString("deptId", "0")
        }
        // Inflated with no parent because the adapter attaches it itself as the state view shown
        // for an empty list.
        val emptyView: View = layoutInflater.inflate(R.layout.layout_empty_member, null, false)
        val emptyText = emptyView.findViewById<TextView>(R.id.tv_empty)
        emptyText.text = getString(R.string.no_department)
        deptAdapter.stateView = emptyView
        deptAdapter.isStateViewEnable = true
        val memberListView = mDataBinding.rvMemberList
        ToolbarHelper.initRecyclerView(memberListView, layoutManager, deptAdapter)
        // The 500L interval is passed to ClickBinder along with the handler for row taps.
        ClickBinder.setOnDebouncedItemClick(deptAdapter, 500L) { adapter, view, position ->
            val data = adapter.getItem(position) as DepartmentInfo? ?: return@setOnDebouncedItemClick
            // 除了选中部门外，其他的部门设置为没有选中状态
            for ((index, departmentInfo) in adapter.items.withIndex()) {
                // Only rows that are already checked are unchecked and redrawn. For example, if
                // row 2 is checked and row 5 is tapped, row 2 becomes false and then row 5 becomes
                // true.
                val info = departmentInfo as DepartmentInfo
                if (info.isChecked) {
                    info.isChecked = false
                    adapter.set(index, info)
                }
            }
            // This is set after the loop, so a row that was already checked is unchecked by the
            // loop and then checked again here.
            data.isChecked = true
            (getParentFragment() as SelectDepartmentFragment).setSelectedDepartment(data)
            (getParentFragment() as SelectDepartmentFragment).showSelectedDepartment(data)
            // Updates the tapped row in the adapter so it shows as checked.
            adapter.set(position, data)
        }
        // If there is no item at the position, the breadcrumb falls back to id "0" with the
        // parent's orgName.
        deptAdapter.addOnItemChildClickListener(R.id.tv_next) { adapter, view, position ->
            val parent = getParentFragment() as SelectDepartmentFragment
            val data = adapter.getItem(position) as DepartmentInfo?
            // 记录这个部门点击后的显示内容
            if (data != null) {
                parent.addBreadCrumb(
                    data.departmentId, data.name
                )
            } else {
                parent.addBreadCrumb(
                    "0", parent.orgName
                )
            }
        }
    }

    override fun initData() {
        // Loads the departments for the current deptId within orgId.
        viewModel.loadDepartments(orgId, deptId)
    }

    override fun observeData() {
        // Each new list replaces the adapter's contents, so check marks come from the newly loaded
        // DepartmentInfo objects.
        viewModel.departments.observe(this) { data: List<DepartmentInfo> ->
            deptAdapter.submitList(data)
        }
    }
}
