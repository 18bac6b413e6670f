/*
 * Shows a paged list of the devices bound to an organization, requesting 20 per page through the
 * view model and appending pages as the user scrolls. initView wraps the recycler view in a state
 * layout that starts out loading, and wires a trailing load-more footer whose load and retry
 * callbacks both call loadData. observeData receives each result: page 0 replaces the list, later
 * pages are appended, and pageIndex advances after every result. A result from the device info
 * screen that asks for an update resets pageIndex to 0 and reloads.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import storage.StateFactory
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentDeviceListBinding
import com.valvotra.app.smartoffice.ui.adapter.DeviceAdapter
import com.valvotra.app.smartoffice.ui.widget.MyTrailingLoadStateAdapter
import com.valvotra.app.smartoffice.ui.widget.recycler.SpaceItemDecoration
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.lxj.statelayout.StateLayout
import util.ClickBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DensityUtils
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper

class DeviceListFragment : BaseFragment<DeviceListViewModel, FragmentDeviceListBinding>() {
    private val viewModel by viewModel<DeviceListViewModel>()

    private val deviceAdapter by lazy { DeviceAdapter(ArrayList()) }
    private val layoutManager by lazy { LinearLayoutManager(activity) }
    private val itemDecoration by lazy {
        SpaceItemDecoration(DensityUtils.dp2px(activity as Context, 12f))
    }

    private lateinit var stateLayout: StateLayout
    private lateinit var adapterHelper: QuickAdapterHelper

    private val orgId by StateFactory.observableStateOf("")
    /**
     * Zero-based page sent as "page"; since observeData increments it after each result, it always
     * names the next page to request.
     */
    private var pageIndex = 0

    override fun createViewModel(): DeviceListViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_list
    }

    override fun onError(exception: AppException) {
        super.onError(exception)
        // Shows content so the loading view from initView does not stay up when a request fails,
        // then puts the footer into its error state so the user can retry.
        stateLayout.showContent()
        adapterHelper.trailingLoadState = LoadState.Error(exception)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.initToolbar(this, mDataBinding.layoutToolbar.toolbar)
        ToolbarHelper.initTitle(mDataBinding.layoutToolbar.toolbar, getString(R.string.all_device), mDataBinding.layoutToolbar.txtMore) {
            NavigationHelper.navigateBack(this)
        }

        stateLayout = StateLayout(mActivity)
            .config(null, R.layout.layout_empty_member)
            .wrap(mDataBinding.ryDevice)
        val emptyView = stateLayout.emptyView
        if (emptyView != null) {
            emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_device)
            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.img_empty_box)
        }
        // Stays in the loading state until observeData shows content or the empty view, or onError
        // shows content.
        stateLayout.showLoading()
        val adapter = MyTrailingLoadStateAdapter()
        // Load and retry both call loadData with the current pageIndex; a failed request does not
        // increment it, so a retry asks for the same page again.
        adapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                loadData()
            }

            override fun onLoad() {
                loadData()
            }
        })

        adapterHelper = QuickAdapterHelper.Builder(deviceAdapter)
            .setTrailingLoadStateAdapter(adapter)
            .build()
        val ryDevice: RecyclerView = mDataBinding.ryDevice
        ToolbarHelper.instance(ryDevice, layoutManager, adapterHelper.adapter)
            .addItemDecoration(itemDecoration)
        val layoutSearch = mDataBinding.layoutSearch
        layoutSearch.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Navigates only when more than 500 ms have passed since the last recorded click on
            // this view, or when the view is Checkable; the timestamp is saved only when
            // navigation happens.
            if (currentTimeMillis - ClickThrottle.getLastClickTime(layoutSearch) > 500L || layoutSearch is Checkable) {
                ClickThrottle.setLastClickTime(layoutSearch, currentTimeMillis)
                NavigationHelper.navigateTo(this, R.id.action_deviceListFragment_to_deviceSearchFragment)
            }
        }

        // The position indexes deviceAdapter.items directly, and the tapped row's model and sn
        // become the navigation arguments.
        ClickBinder.setOnDebouncedItemClickListener(deviceAdapter, 500L) { adapter, _, position ->
            NavigationHelper.navigate(
                this,
                DeviceListFragmentDirections.actionDeviceListFragmentToDeviceInfoFragment(
                    deviceAdapter.items[position].model,
                    deviceAdapter.items[position].sn
                )
            )
        }

        val key = DeviceInfoFragment::class.java.simpleName
        // The listener is keyed by DeviceInfoFragment's simple class name; resetting pageIndex to
        // 0 makes the next result take the page 0 branch in observeData, so the list is replaced
        // instead of appended.
        setFragmentResultListener(key) { _, bundle ->
            val needUpdate = bundle.getBoolean("key_is_need_update", false)
            if (needUpdate) {
                pageIndex = 0
                val params = hashMapOf("org_id" to orgId, "page" to pageIndex, "size" to 20)
                viewModel.loadBoundDevices(params)
            }
        }
    }

    override fun loadData() {
        val params = hashMapOf("org_id" to orgId, "page" to pageIndex, "size" to 20)
        viewModel.loadBoundDevices(params)
    }

    override fun observeData() {
        viewModel.boundDevices.observe(this) {
            // A total of 0 shows the empty view and submits no rows.
            if (it.total > 0) {
                if (it.page == 0) {
                    stateLayout.showContent()
                    deviceAdapter.submitList(it.rows)
                } else {
                    deviceAdapter.addAll(it.rows)
                }
            } else {
                stateLayout.showEmpty()
            }
            // Ends load-more on the last page: with totalPage 3, page 2 gives 3 >= 3 and turns
            // paging off, while page 1 gives 2 < 3 and leaves it on.
            if (it.page + 1 >= it.totalPage) {
                adapterHelper.trailingLoadState = LoadState.NotLoading(true)
            } else {
                adapterHelper.trailingLoadState = LoadState.NotLoading(false)
            }

            // Runs after every result, including an empty one, so the next loadData call requests
            // the following page.
            pageIndex++
        }
    }
}
