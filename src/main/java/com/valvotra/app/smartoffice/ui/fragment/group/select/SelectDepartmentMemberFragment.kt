/*
 * Shows a paged list of members for one organization and department, lets the user pick exactly
 * one, and hands that pick back to the previous screen as a fragment result. initView sets up the
 * toolbar and wraps the member adapter in a QuickAdapterHelper whose trailing load-state footer
 * calls loadMembers, which sends the current page counter to the view model. observeData receives
 * each page, replaces or appends rows depending on the page number, tells the footer whether more
 * pages remain, and then advances the counter. Item clicks move the single checked flag and enable
 * the confirm button, which navigates back and publishes the chosen member.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.FragmentSelectDepartmentMemberBinding
import com.valvotra.app.smartoffice.ui.adapter.SelectMemberAdapter
import com.valvotra.app.smartoffice.ui.widget.MyTrailingLoadStateAdapter
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import extension.setOnItemDebouncingClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToolbarHelper
import util.setOnDebouncingClickListener

class SelectDepartmentMemberFragment : BaseFragment<MemberContentViewModel, FragmentSelectDepartmentMemberBinding>() {

    // 分页相关字段
    private var page: Int = 0

    // ViewModel 使用 Koin 注入
    private val viewModel by viewModel<MemberContentViewModel>()
    private val adapter by lazy { SelectMemberAdapter(arrayListOf()) }
    private val layoutManager by lazy { LinearLayoutManager(activity) }
    private lateinit var helper: QuickAdapterHelper

    private val args: SelectDepartmentMemberFragmentArgs by navArgs()

    private var selectedMember: MemberInfo? = null

    override fun createViewModel(): MemberContentViewModel = viewModel

    override fun onError(appException: AppException) {
        super.onError(appException)
        // Puts the footer into its error state so that tapping it reaches onFailRetry and reloads
        // the page that failed.
        helper.trailingLoadState = LoadState.Error(appException)
    }

    override fun getLayoutId(): Int = R.layout.fragment_select_department_member

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 ToolBar
        val actionBar = args.title.ifBlank { getString(R.string.select_member) }
        ToolbarHelper.initToolbar(this, mDataBinding.toolbarBinding.toolbar)
        ToolbarHelper.setupToolbar(
            mDataBinding.toolbarBinding.toolbar,
            actionBar,
            mDataBinding.toolbarBinding.tvTitle,
            R.drawable.ic_delete,
        ) { NavigationHelper.navigateBack(this) }

        // 设置适配器
        setupAdapter()

        // 设置点击事件
        setupClickListeners()
    }

    override fun loadData() {
        loadMembers()
    }

    /**
     * 加载成员列表数据
     */
    private fun loadMembers() {
        val params = hashMapOf(
            "org_id" to args.orgId,
            "dept_id" to args.deptId,
            "page" to page,
            "size" to 20
        )
        viewModel.loadMemberPage(params)
    }

    override fun observeData() {
        viewModel.members.observe(this) { pageInfo ->
            if (pageInfo.page == 0) {
                adapter.submitList(pageInfo.rows)
            } else {
                adapter.addAll(pageInfo.rows)
            }

            // 判断是否还有更多数据
            if (pageInfo.page + 1 >= pageInfo.totalPage) {
                helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading(true)
            } else {
                helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading(false)
            }
            // Runs after both branches, so the next loadMembers call requests the following page.
            page++
        }
    }

    /**
     * 设置适配器
     */
    private fun setupAdapter() {
        adapter.setEmptyViewLayout(mActivity, R.layout.layout_empty_member)
        adapter.isStateViewEnable = true

        // 添加加载更多适配器
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(MyTrailingLoadStateAdapter().apply {
                // Both the normal load-more trigger and the retry after an error request whatever
                // page currently holds.
                setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        loadMembers()
                    }

                    override fun onFailRetry() {
                        loadMembers()
                    }
                })
            })
            .build()

        ToolbarHelper.initRecyclerView(mDataBinding.rvMemberList, layoutManager, helper.adapter)
        adapter.setOnItemDebouncingClickListener(500L) { adapter, view, position ->
            val infos = adapter.getItem(position) as MemberInfo? ?: return@setOnItemDebouncingClickListener
            // Clears any earlier check so at most one row is checked; each cleared row is set
            // again so it redraws.
            adapter.items.forEachIndexed { index, data->
                if (data.isChecked) {
                    data.isChecked = false
                    adapter.set(index, data)
                }
            }

            infos.isChecked = true
            selectedMember = infos
            // The summary is always 1/1, because only one member can be chosen.
            mDataBinding.summaryText.text = "${getString(R.string.has_select)}：1/1"
            mDataBinding.summaryText.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
            mDataBinding.confirmButton.isEnabled = true
            adapter.set(position, infos)
        }
    }

    private fun setupClickListeners() {
        mDataBinding.confirmButton.setOnDebouncingClickListener {
            // Nothing happens until a row has been picked.
            selectedMember?.let {
                val bundle = Bundle().apply { putParcelable("key_select_dept_member", it) }
                NavigationHelper.navigateBack(this)
                // The receiving screen must listen under this class's simple name and read the
                // member from "key_select_dept_member".
                setFragmentResult(SelectDepartmentMemberFragment::class.java.simpleName, bundle)
            }
        }
    }
}
