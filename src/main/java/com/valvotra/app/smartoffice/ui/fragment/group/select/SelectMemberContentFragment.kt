/*
 * Shows one level of an organisation tree for picking members: department rows first, then a paged
 * member list with a load-more footer. Tapping a department asks the parent SelectMemberFragment
 * to open a new tab, and tapping a member changes the selection through the parent, which owns
 * selectedMembers and navArgs.limit. initData loads the first data with loadMembers. Later pages
 * come from loadMemberPage, using the page counter that the members observer advances. The view
 * model's empty flag swaps the list for an empty layout.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMemberContentBinding
import com.valvotra.app.smartoffice.ui.adapter.DeptAdapter
import com.valvotra.app.smartoffice.ui.adapter.SelectMemberAdapter
import com.valvotra.app.smartoffice.ui.widget.MyTrailingLoadStateAdapter
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import extension.bindItemClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtils
import util.ToolbarHelper

class SelectMemberContentFragment : BaseFragment<MemberContentViewModel, FragmentMemberContentBinding>() {

    private var orgId: String = "0"
    private var deptId: String = "0"
    /**
     * Number of member pages received so far, which is also the next page index sent to
     * loadMemberPage; after the first emission it goes from 0 to 1.
     */
    private var page: Int  = 0

    /**
     * Built in initView, and both onError and the members observer write its trailing load state,
     * so it must exist before either one runs.
     */
    private lateinit var helper: QuickAdapterHelper


    private val viewModel: MemberContentViewModel by viewModel()

    override fun createViewModel(): MemberContentViewModel = viewModel

    override fun onError(appException: AppException) {
        super.onError(appException)
        // Puts the footer into its error state so the user can retry, and onFailRetry then asks
        // for the same page again.
        helper.trailingLoadState = LoadState.Error(appException)
    }

    private val deptAdapter by lazy { DeptAdapter(ArrayList()) }
    private val memberAdapter by lazy { SelectMemberAdapter(ArrayList()) }
    private val layoutManager by lazy { LinearLayoutManager(activity) }


    override fun observeData() {

        viewModel.apply {
            departments.observe(this@SelectMemberContentFragment) { depts ->
                deptAdapter.submitList(depts)
            }
            // Before showing rows, copies isChecked from the parent's selected members with a
            // matching memberId, so picks made at any level stay checked whenever rows are shown
            // again.
            members.observe(this@SelectMemberContentFragment) {

                // Carry over the check state of members already selected in the parent
                if ((parentFragment as SelectMemberFragment).selectedMembers.isNotEmpty()) {
                    (parentFragment as SelectMemberFragment).selectedMembers.forEach{
                        preMember ->
                        it.rows.forEach{
                            member ->
                            if (preMember.memberId == member.memberId){
                                member.isChecked = preMember.isChecked
                            }
                        }
                    }
                }

                // Page 0 replaces the list, and any later page is appended to it.
                if (it.page == 0) {
                    memberAdapter.submitList(it.rows)
                } else {
                    memberAdapter.addAll(it.rows)
                }
                // Paging ends once the last page arrives: page 2 with totalPage 3 gives 3 >= 3, so
                // NotLoading(true) stops further load requests. A totalPage of 0 also counts as
                // the end.
                if (it.page + 1 >= it.totalPage){
                    helper.trailingLoadState =
                        LoadState.NotLoading(true)
                }else{
                    helper.trailingLoadState =
                        LoadState.NotLoading(false)
                }
                // Moves on after every emission, whatever it.page is, so a failed request leaves
                // page unchanged and a retry asks for the same page.
                page += 1
            }
            empty.observe(this@SelectMemberContentFragment) { isLoad ->
                if (isLoad){
                    mDataBinding.layoutEmpty.visibility = View.VISIBLE
                    mDataBinding.rvMemberList.visibility = View.GONE
                }else{
                    mDataBinding.layoutEmpty.visibility = View.GONE
                    mDataBinding.rvMemberList.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_member_content

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.also {
            orgId = it.getString("orgId", "0")
            deptId = it.getString("deptId", "0")
        }

        // Both callbacks send the same request: the current page with a size of 20 for this org
        // and department.
        val loadMoreAdapter = MyTrailingLoadStateAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                val options = hashMapOf(
                    "org_id" to orgId,
                    "dept_id" to deptId,
                    "page" to page,
                    "size" to 20
                )
                viewModel.loadMemberPage(options)
            }

            override fun onFailRetry() {
                val options = hashMapOf(
                    "org_id" to orgId,
                    "dept_id" to deptId,
                    "page" to page,
                    "size" to 20
                )
                viewModel.loadMemberPage(options)
            }
        })

        helper = QuickAdapterHelper.Builder(memberAdapter).setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
        // Places the department adapter at index 0, before the member adapter, so department rows
        // appear above the members in the combined list.
        helper.addBeforeAdapter(0,deptAdapter)
        mDataBinding.rvMemberList.apply {
            ToolbarHelper.setupList(mDataBinding.rvMemberList,layoutManager,helper.adapter)
        }
        deptAdapter.bindItemClick(debounce = 500) { adapter, _, position ->
            val parentFragment = parentFragment as SelectMemberFragment
            // When getItem yields null, falls back to a tab with department id "0" and the
            // parent's orgName.
            deptAdapter.getItem(position)?.let {
                parentFragment.addDeptTab(
                    it.departmentId,
                    it.name
                )
            } ?: parentFragment.addDeptTab("0", parentFragment.orgName)
        }

        memberAdapter.bindItemClick(debounce = 500) { adapter, _, position ->
            val member = memberAdapter.getItem(position)
            member?.let {
                val parentFragment = parentFragment as SelectMemberFragment
                if (parentFragment != null) {
                    // A limit above 1 means multi-select: a tap switches the row on or off, and no
                    // more than limit members can be checked.
                    if (parentFragment.navArgs.limit > 1) {
                        if (!it.isChecked) {
                            // With limit 5 and 5 already selected, tapping an unchecked row only
                            // shows the exceeding_limit toast and changes nothing.
                            if (parentFragment.selectedMembers.size < parentFragment.navArgs.limit) {
                                it.isChecked = true
                                parentFragment.setMemberSelected(it, true)
                            } else {
                                ToastUtils.show(
                                    getString(R.string.exceeding_limit),
                                    mActivity
                                )
                            }
                        } else {
                            it.isChecked = false
                            parentFragment.setMemberSelected(it, false)
                        }
                        adapter.notifyItemChanged(position)
                    } else {
                        // Single select: clears the parent's selection and refreshes every
                        // SelectMemberContentFragment among the parent's child fragments, so other
                        // levels drop their checks. It then unchecks any row checked here and
                        // checks the tapped one.
                        parentFragment.selectedMembers.forEach { selected -> selected.isChecked = false }
                        parentFragment.childFragmentManager.fragments.forEach { level -> (level as? SelectMemberContentFragment)?.memberAdapter?.notifyDataSetChanged() }
                        parentFragment.selectedMembers.clear()
                        memberAdapter.items.forEachIndexed { index, memberInfo ->

                            if (memberInfo.isChecked) {
                                memberInfo.isChecked = false
                                memberAdapter.set(index, memberInfo)
                                parentFragment.setMemberSelected(it, false)

                            }
                        }

                        // The tapped member becomes the only selection and is pushed to the
                        // adapter and the parent.
                        it.isChecked = true
                        memberAdapter.set(position, it)
                        parentFragment.setMemberSelected(it, true)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The first load uses loadMembers with only the two ids, and later pages go through
        // loadMemberPage.
        viewModel.loadMembers(orgId,deptId)
    }

    companion object {
        /**
         * Stores the ids under the same keys that initView reads; if the arguments are missing,
         * both ids fall back to "0".
         */
        fun newInstance(orgId: String, deptId: String): SelectMemberContentFragment {
            val fragment = SelectMemberContentFragment()
            val arg = Bundle()
            arg.putString("deptId", deptId)
            arg.putString("orgId", orgId)
            fragment.arguments = arg
            return fragment
        }
    }
}
