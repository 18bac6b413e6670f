/*
 * Shows a department's sub-departments above a paged list of its members in one RecyclerView, and
 * deletes members through a confirm dialog. initView reads orgId and deptId from the arguments,
 * wraps the list in a StateLayout that shows loading, and joins deptAdapter, memberAdapter and a
 * trailing load-more adapter through QuickAdapterHelper. loadData requests the first page.
 * observeData then replaces or appends rows, advances pageIndex and sets whether more pages
 * remain. The parent fragment must be a MemberFragment, because several handlers cast
 * parentFragment to it and memberViewModel is scoped to it.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapterext.setOnDebouncedItemClick
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMemberContentBinding
import com.valvotra.app.smartoffice.ui.adapter.DeptAdapter
import com.valvotra.app.smartoffice.ui.adapter.MemberAdapter
import com.valvotra.app.smartoffice.ui.widget.MyTrailingLoadStateAdapter
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import com.valvotra.app.smartoffice.viewmodel.MemberViewModel
import com.lxj.statelayout.StateLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import ext.clickWithTrigger
import ext.navigate
import ext.setup
import ext.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberContentFragment : BaseFragment<MemberContentViewModel, FragmentMemberContentBinding>() {
    /**
     * Counts pages received so far and is sent as the "page" value of the next load-more request,
     * so the next request asks for the page after the last one shown.
     */
    private var pageIndex = 0

    /**
     * Stays "0" when the arguments are missing or have no "orgId" key.
     */
    private var orgId: String = "0"

    private var deptId: String = "0"

    private val deptAdapter by lazy { DeptAdapter(arrayListOf()) }

    private val memberAdapter by lazy { MemberAdapter(arrayListOf()) }

    private val layoutManager by lazy { LinearLayoutManager(activity) }

    private val contentViewModel by viewModel<MemberContentViewModel>()

    /**
     * Scoped to the parent fragment, so statusLive is the same instance the parent fragment uses
     * for its edit-mode toggle.
     */
    private val memberViewModel by viewModels<MemberViewModel>(
        { requireParentFragment() }
    )

    private lateinit var helper: QuickAdapterHelper

    private lateinit var mStateLayout: StateLayout

    override fun createViewModel(): MemberContentViewModel {
        return contentViewModel
    }

    override fun observeData() {
        val viewModel = contentViewModel
        viewModel.departments.observe(this) {
            deptAdapter.submitList(it)
        }
        viewModel.members.observe(this) { info ->
            if ((parentFragment as MemberFragment).isEditMode) {
                for (member in info.rows) {
                    member.isEdit = true
                }
            }
            // the first page replaces the list, later pages are appended
            if (info.page == 0) {
                mStateLayout.showContent()
                memberAdapter.submitList(info.rows)
            } else {
                memberAdapter.addAll(info.rows)
            }

            // For example, page 2 with totalPage 3 gives 3 >= 3, so NotLoading(true) marks the end
            // and load-more stops; page 0 of 3 gives NotLoading(false).
            if (info.page + 1 >= info.totalPage) {
                helper.trailingLoadState = LoadState.NotLoading(true)
            } else {
                helper.trailingLoadState = LoadState.NotLoading(false)
            }
            // This runs once per delivered page, so after page 0 arrives pageIndex is 1 and the
            // next onLoad asks for page 1.
            pageIndex += 1
        }
        // Switches between the separate empty layout and the list, because the StateLayout is set
        // up without its own empty view.
        viewModel.empty.observe(this) {
            if (it) {
                mDataBinding.layoutEmpty.visibility = View.VISIBLE
                mDataBinding.rvMemberList.visibility = View.GONE
            } else {
                mDataBinding.layoutEmpty.visibility = View.GONE
                mDataBinding.rvMemberList.visibility = View.VISIBLE
            }
        }
        // The position in updateState.second is removed from memberAdapter only when the success
        // flag in first is true.
        viewModel.updateState.first.observe(this) {
            if (it) {
                showToast(getString(R.string.delete_success), mContext)
                memberAdapter.removeAt(viewModel.updateState.second.value)
            }
        }

        // Applies the parent's edit-mode flag to every loaded member, then rebinds the whole list
        // so each row redraws in the new mode.
        memberViewModel.statusLive.observe(this) {
            memberAdapter.items.forEachIndexed { _, member ->
                member.isEdit = it
            }
            memberAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_member_content
    }

    /**
     * 重新加载内容
     */
    fun reloadData() {
        // pageIndex is reset so that page counting starts again once the fresh first page arrives.
        pageIndex = 0
        contentViewModel.loadMembers(orgId, deptId)
    }


    override fun onError(appException: AppException) {
        super.onError(appException)
        // Any error clears the loading placeholder. The footer switches to Error only if a
        // load-more was in progress, and that Error state is what lets the footer call
        // onFailRetry.
        mStateLayout.showContent()
        if (helper.trailingLoadState == LoadState.Loading) helper.trailingLoadState = LoadState.Error(appException)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            orgId = it.getString("orgId", "0")
            deptId = it.getString("deptId", "0")
        }

        mStateLayout = StateLayout(mContext)
            .config(noEmptyAndError = true)
            .wrap(mDataBinding.rvMemberList)
        mStateLayout.showLoading()

        val trailingLoadStateAdapter: TrailingLoadStateAdapter<MyTrailingLoadStateAdapter.TrailingLoadStateVH> =
            MyTrailingLoadStateAdapter()
        // onLoad and onFailRetry send the same values: the current pageIndex with a page size of
        // 20. Because pageIndex advances only when a page arrives, a retry asks for the same page
        // that failed.
        trailingLoadStateAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                val params = hashMapOf(
                    "org_id" to orgId,
                    "dept_id" to deptId,
                    "page" to pageIndex,
                    "size" to 20
                )
                contentViewModel.loadMemberPage(params)
            }

            override fun onFailRetry() {
                val params = hashMapOf(
                    "org_id" to orgId,
                    "dept_id" to deptId,
                    "page" to pageIndex,
                    "size" to 20
                )
                contentViewModel.loadMemberPage(params)
            }
        })

        helper = QuickAdapterHelper.Builder(memberAdapter)
            .setTrailingLoadStateAdapter(trailingLoadStateAdapter)
            .build()

        // Index 0 puts the department rows before the member rows in the combined adapter.
        helper.addBeforeAdapter(0, deptAdapter)

        mDataBinding.rvMemberList.setup(layoutManager, helper.adapter)

        // Clicks are debounced by 500 ms. If there is no item at the position, the parent opens a
        // "0" tab titled with its orgName.
        deptAdapter.setOnDebouncedItemClick(500L) { adapter, view, position ->
            val memberFragment = parentFragment as MemberFragment
            adapter.getItem(position)?.let {
                memberFragment.showDeptTab(it.departmentId, it.name)
            } ?: memberFragment.showDeptTab("0", memberFragment.orgName)
        }

        memberAdapter.setOnItemClickListener { adapter, view, position ->
            val member = adapter.getItem(position)
            if (member != null) {
                // item clicks are ignored while the list is in edit mode
                if (!(parentFragment as MemberFragment).isEditMode) {
                    // The detail screen gets the organisation id together with the clicked
                    // member's id.
                    navigate(MemberFragmentDirections.createMemberFragmentToDetail(orgId, member.memberId))
                }
            }
        }
        // Position is the one given when the delete icon was tapped. Edit mode is checked again
        // when confirm is tapped, so leaving edit mode while the dialog is open sends no update.
        memberAdapter.addOnItemChildClickListener(R.id.iv_delete) { adapter, _, position ->
            val dialog = MaterialDialog(mContext)
                .cancelOnTouchOutside(true)
                .cancelable(true)
                .cornerRadius(8f)
                .customView(R.layout.dialog_simple, noVerticalPadding = true)
                .lifecycleOwner(this@MemberContentFragment)
            dialog.getCustomView()?.let { customView ->
                val confirmView = customView.findViewById<TextView>(R.id.tv_confirm)
                confirmView.text = getString(R.string.delete)
                confirmView.setTextColor(ContextCompat.getColor(mContext, R.color.deep_red))
                confirmView.clickWithTrigger(500L) {
                    if ((parentFragment as MemberFragment).isEditMode) {
                        adapter.getItem(position)?.let {
                            // The row is removed later by the updateState observer, and only after
                            // the view model reports success.
                            contentViewModel.updateMember(orgId, it.memberId, position)
                        }
                    }
                    dialog.dismiss()
                }
                val cancelView = customView.findViewById<TextView>(R.id.tv_cancel)
                cancelView.text = getString(R.string.cancel)
                cancelView.clickWithTrigger(500L) {
                    dialog.dismiss()
                }
                customView.findViewById<TextView>(R.id.tv_content).text =
                    getString(R.string.delete_member_warning)
            }
            dialog.show()
        }
    }

    /**
     * Requests the first page without resetting pageIndex, unlike reloadData.
     */
    override fun loadData() {
        contentViewModel.loadMembers(orgId, deptId)
    }

    companion object {

        /**
         * Stores the ids under the same "orgId" and "deptId" keys that initView reads.
         */
        fun newInstance(orgId: String, deptId: String): MemberContentFragment {
            val fm = MemberContentFragment()
            val args = Bundle()
            args.putString("deptId", deptId)
            args.putString("orgId", orgId)
            fm.arguments = args
            return fm
        }
    }
}
