/*
 * Shows the devices bound to a group, one page at a time, and lets the user pick one to send back
 * to the previous screen. loadData asks the view model for the next page, and the boundDevices
 * observer adds the rows to the adapter. The observer also marks the selected row and sets the
 * footer state, and onLoad and onFailRetry in the footer call loadData again. Clicking a row or
 * getting a result back from DeviceSearchFragment moves the isSelected flag and updates
 * selectedDevice. The confirm button then goes back and posts that device as a fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.databinding.FragmentSwitchDeviceBinding
import com.valvotra.app.smartoffice.ui.adapter.DeviceAdapter
import com.valvotra.app.smartoffice.ui.widget.MyTrailingLoadStateAdapter
import com.valvotra.app.smartoffice.ui.widget.recycler.SpaceItemDecoration
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.lxj.statelayout.StateLayout
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper
import util.ClickBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StateFactory
import util.DensityUtils

/**
 * 切换设备
 */
class SwitchDeviceFragment : BaseFragment<DeviceListViewModel,FragmentSwitchDeviceBinding>() {


    /**
     * Sent as org_id with every page request.
     */
    private val orgId:String by StateFactory.stateOf("")

    private lateinit var mStateLayout: StateLayout

    /**
     * Zero-based index of the next page to request; it grows only when a page arrives, so a failed
     * request is retried with the same index.
     */
    private var page:Int = 0

    private val args by  navArgs<SwitchDeviceFragmentArgs>()
    private lateinit var helper: QuickAdapterHelper
    /**
     * Device that confirm sends back; while it is null, confirm does nothing.
     */
    private var selectedDevice:GroupBoundDevice ?=null

    /**
     * adapter
     */
    private val adapter: DeviceAdapter by lazy {
        DeviceAdapter(mutableListOf<GroupBoundDevice>())
    }

    /**
     * recyclerView item间距
     */
    private val itemDecoration:SpaceItemDecoration by lazy {
        val spacePx = DensityUtils.dp2px(activity as Context,12f)
        SpaceItemDecoration(spacePx)
    }

    /**
     * ViewModel
     */
    private val viewModel: DeviceListViewModel by viewModel()

    override fun createViewModel(): DeviceListViewModel {
        return viewModel
    }

    override fun onError(appException: AppException) {
        super.onError(appException)
        // Puts the footer into its error state, so its retry action calls loadData again with the
        // unchanged page.
        helper.trailingLoadState = LoadState.Error(appException)
    }


    override fun observeData() {
        viewModel.boundDevices.observe(this) {
            // Copies the rows, so the removals and insertions below do not change the response
            // object.
            val list = it.rows.toMutableList()
            // A device passed in args is dropped from every page and pinned at the top of page 0
            // only, so it is shown once; e.g. page 0 rows [A,B,C] with args.device B become
            // [B,A,C].
            args.device?.let { device->
                device.isSelected = false
                selectedDevice = device
                list.removeAll{item->
                    item.sn == device.sn
                }
                device.isSelected = true
                if (it.page == 0){
                    list.add(0,device)
                }
            }?:run{
                // With no device argument, the row whose sn equals args.sn is marked selected, on
                // whichever page it appears.
                val groupBoundDevices = list.find { item -> item.sn == args.sn }
                groupBoundDevices?.let { item->
                    item.isSelected = true
                    selectedDevice = item
                }
            }

            mStateLayout.showContent()
            // Page 0 replaces the list; later pages are appended.
            if (it.page == 0){
                adapter.submitList(list)
            }else{
                adapter.addAll(list)
            }

            // Loading ends once the last page has arrived; e.g. with page 1 and totalPage 2, 1+1
            // >= 2 sets NotLoading(true), so no further load is triggered.
            if (it.page+1 >= it.totalPage){
                helper.trailingLoadState = LoadState.NotLoading(true)
            }else{
                helper.trailingLoadState = LoadState.NotLoading(false)
            }
            // Advanced after each page, so the next loadData asks for the following page.
            page++
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_switch_device

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        // 初始化标题栏
        ToolbarHelper.initToolbar(this, toolbar)

        // 设置标题
        ToolbarHelper.setupTitle(toolbar, getString(R.string.available_device)
            , mDataBinding.layoutToolbar.tvTitle){
            NavigationHelper.navigateUp(this@SwitchDeviceFragment)
        }
        // Wraps the recycler so it shows a loading view until the first response calls
        // showContent, with a no-device empty view.
        mStateLayout = StateLayout(mContext)
            .config(emptyLayoutId = R.layout.layout_empty_member)
            .wrap(mDataBinding.recycler)
        mStateLayout.emptyView?.let {
            it.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_device)
            it.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.img_empty_box)
        }
        mStateLayout.showLoading()
        val trailingAdapter = MyTrailingLoadStateAdapter()
        trailingAdapter.setOnLoadMoreListener(object:TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                return super.isAllowLoading()
            }
            override fun onLoad() {
                loadData()
            }

            override fun onFailRetry() {
                loadData()
            }
        })
        // Builds an adapter that adds the load-more footer after the device list; helper.adapter,
        // not adapter, is what the recycler must be given.
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(trailingAdapter).build()
        //初始化并设置适配器
        ToolbarHelper.initRecycler(mDataBinding.recycler, helper.adapter)
            .addItemDecoration(itemDecoration)

        // Row clicks are debounced to 500 ms.
        ClickBinder.setOnDebouncedItemClick(adapter,500){
                quickAdapter, view, i ->
            onDeviceClick(quickAdapter,view,i)
        }


        val confirmView = mDataBinding.btnConfirm
        confirmView.setOnClickListener{
            val currentTimeMillis = System.currentTimeMillis()
            // 500ms内的重复点击忽略
            if (currentTimeMillis - ClickThrottle.getLastClickTime(confirmView) > 500 || confirmView is Checkable){
                ClickThrottle.setLastClickTime(confirmView, currentTimeMillis)
                if (selectedDevice != null){
                    // Goes back first, then posts the device under this class's simple name with
                    // "key_select_device", the key the receiver reads.
                    NavigationHelper.navigateUp(this)
                    val key = SwitchDeviceFragment::class.java.simpleName
                    val bundle = Bundle()
                    bundle.putParcelable("key_select_device",selectedDevice)
                    setFragmentResult(key,bundle)
                }
            }
        }

        /**
         * 更新数据
         */
        val key = DeviceSearchFragment::class.java.simpleName
        // A device picked on the search screen becomes the only selected one. It is removed if an
        // equal item is already listed, then re-added at index 0, and the list scrolls to show it.
        setFragmentResultListener(key){_, bundle ->
            val selectBoundDevice = bundle.getParcelable<GroupBoundDevice>("key_select_device")
            selectBoundDevice?.let {
                adapter.items.forEachIndexed { index, device ->
                    if (device.isSelected){
                        device.isSelected = false
                        adapter.set(index,device)
                    }
                }
                adapter.remove(it)
                it.isSelected = true
                adapter.add(0,it)
                mDataBinding.recycler.scrollToPosition(0)
                selectedDevice =  it
            }

        }

        val searchView = mDataBinding.layoutSearch
        searchView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 500ms内的重复点击忽略
            if (currentTimeMillis - ClickThrottle.getLastClickTime(searchView) > 500 || searchView is Checkable){
                ClickThrottle.setLastClickTime(searchView, currentTimeMillis)
                // Opens the search screen for the same group.
                NavigationHelper.navigate(this,SwitchDeviceFragmentDirections.actionSwitchDeviceFragmentToDeviceSearchFragment(true,args.groupId))
            }
        }
    }

    override fun loadData() {
        // Requests 20 devices per page for the current org, group and page.
        val params : HashMap<String, Any> = hashMapOf(
            "org_id" to orgId,
            "group_id" to args.groupId,
            "page" to page,
            "size" to 20,
        )
        viewModel.loadBoundDevices(params)
    }

    /**
     * 设备点击
     * @param quickAdapter BaseQuickAdapter<*, *>
     * @param view View
     * @param i Int
     */
    private fun onDeviceClick(
        quickAdapter: BaseQuickAdapter<*, *>
        ,view: View,i:Int){
        // Clears the flag on any row that has it and redraws only those rows. It then marks the
        // clicked row, makes it selectedDevice and redraws it, so only one row is marked at a
        // time.
        adapter.items.forEachIndexed { index, device ->
            if (device.isSelected){
                device.isSelected = false
                adapter.set(index,device)
            }
        }
        adapter.items[i].isSelected = true
        selectedDevice = adapter.items[i]
        adapter.notifyItemChanged(i)
    }
}
