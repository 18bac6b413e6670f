/*
 * Shows a user's group list with loading, error and empty states, and opens either a group's
 * details or the invite screen on tap. initView wraps the content in a StateLayout and starts in
 * the loading state. loadData asks the view model for the list, and observeData switches to the
 * content or the empty layout when it arrives. onError switches to the error view, whose retry
 * button loads again, and a result from the group-info screen can also trigger a fresh load.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.databinding.FragmentMyGroupListBinding
import com.valvotra.app.smartoffice.ui.adapter.MyGroupAdapter
import com.valvotra.app.smartoffice.viewmodel.MyGroupListViewModel
import com.lxj.statelayout.StateLayout
import b8.stringState
import h5.setOnItemSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import y6.applyStatusBarPadding
import y6.back
import y6.navTo
import y6.onSingleClick
import y6.setToolbarLeadText
import y6.setup

class MyGroupListFragment : BaseFragment<MyGroupListViewModel, FragmentMyGroupListBinding>() {

    /**
     * Assigned in initView, but onError and the list observer both use it, so initView must run
     * before either fires.
     */
    private lateinit var mStateLayout: StateLayout

    private val userId by stringState("")
    val args by navArgs<MyGroupListFragmentArgs>()
    /**
     * Starts empty; observeData replaces its contents with each list the view model emits.
     */
    private val adapter by lazy {
        MyGroupAdapter(mutableListOf())
    }
    /**
     * Also returned from createViewModel, so the base class and this fragment share one instance.
     */
    private val groupListViewModel: MyGroupListViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        //StateLayout 显示
        mStateLayout = StateLayout(mActivity).config(errorLayoutId = R.layout.layout_load_error).wrap(mDataBinding.layoutContent)
        mStateLayout.errorView?.let {
            it.onSingleClick { }
            val retry = it.findViewById<TextView>(R.id.btn_retry)
            // Retry puts the loading view back before reloading; the next emission or error then
            // moves the layout on again.
            retry.onSingleClick {
                mStateLayout.showLoading()
                groupListViewModel.loadGroupList(userId)
            }
        }
        mStateLayout.showLoading()

        mDataBinding.layoutToolbar.run {
            //设置状态栏填充
            applyStatusBarPadding(toolbar)
            toolbar.setToolbarLeadText(getString(R.string.my_group), title) {
                back()
            }
        }

        // The badge appears only for a nonzero count, e.g. 3 shows "3"; with the default 0 it
        // keeps its layout visibility.
        if (args.inviteNumber != 0) {
            mDataBinding.tvGroupInviteNumber.visibility = View.VISIBLE
            mDataBinding.tvGroupInviteNumber.text = args.inviteNumber.toString()
        }

        mDataBinding.rvGroupList.setup(adapter)

        mDataBinding.tvGroupInvite.onSingleClick {
            navTo(
                R.id.action_myGroupListFragment_to_groupInviteFragment
            )
        }

        // The position indexes the adapter's current items, which must be UserGroupInfo or the
        // cast throws; the tapped group's orgId goes to the detail screen.
        adapter.setOnItemSingleClickListener(500L) { adapter, _, position ->
            val data = adapter.items[position] as UserGroupInfo
            navTo(
                MyGroupListFragmentDirections.run {
                    toMyGroupInfo(data.orgId)
                }
            )
        }

        //加入群组的信息更新
        setFragmentResultListener(MyGroupInfoFragment::class.java.simpleName) { _, result ->
            val isNeedUpdate = result.getBoolean("key_is_need_update")
            // Only a true flag reloads; a missing key reads as false, so the current list stays.
            if (isNeedUpdate) {
                loadData()
            }
        }
    }


    override fun onError(appException: AppException) {
        super.onError(appException)
        mStateLayout.showError()
    }


    override fun observeData() {
        // Each emission ends the loading or error state, even when the list is empty.
        groupListViewModel.getGroupList().observe(this) {
            mStateLayout.showContent()
            if (it.isNotEmpty()) {
                mDataBinding.layoutEmpty.visibility = View.GONE
                // Both branches submit the list, so an empty result also clears the old rows while
                // the empty layout shows.
                adapter.submitList(it)
            } else {
                mDataBinding.layoutEmpty.visibility = View.VISIBLE
                adapter.submitList(it)
            }
        }
    }

    override fun loadData() {
        groupListViewModel.loadGroupList(userId)
    }


    override fun getLayoutId(): Int = R.layout.fragment_my_group_list

    override fun createViewModel(): MyGroupListViewModel = groupListViewModel

}
