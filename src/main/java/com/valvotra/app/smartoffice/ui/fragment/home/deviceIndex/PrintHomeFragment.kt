package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.databinding.FragmentPrintHomeBinding
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.PrintHomeViewModel
import config.ApiConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StateFactory
import util.AppDialogs
import util.ClickBinder
import util.ClickThrottle
import util.FileUtils
import util.NavigationHelper
import util.ToolbarHelper
import java.net.URLEncoder

/**
 * The printer (bgdy) page of the home screen: the group's printer with its network and work state,
 * the print queue and the printer's apps. Printer state and queue are polled while the page is
 * shown.
 */
class PrintHomeFragment : BaseFragment<PrintHomeViewModel, FragmentPrintHomeBinding>() {

    private var groupId = ""
    private var groupCode = ""
    private val orgId by StateFactory.stringState("")
    private val orgType by StateFactory.intState(0)
    private val role by StateFactory.stringState("")
    private val isSu by StateFactory.booleanState(false)
    private val isAdmin by StateFactory.booleanState(false)
    private var device: GroupBoundDevice? = null
    private var model = ""
    private var sn = ""
    private var name = ""
    private val bannerList = arrayListOf<BannerData>()

    private val printViewModel by viewModel<PrintHomeViewModel>()

    /** Shared with the home screen and its other pages: the device picked on the switch screen. */
    private val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment() })
    private val adapter: HomeDeviceAppAdapter by lazy { HomeDeviceAppAdapter() }

    override fun createViewModel(): PrintHomeViewModel = printViewModel

    override fun getLayoutId() = R.layout.fragment_print_home

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }
        ToolbarHelper.setup(mDataBinding.recyclerAllApp, GridLayoutManager(mContext, 4), adapter)
        ClickBinder.bindItemClick(adapter, 500L) { adapter, _, position ->
            ApiConfig.openUri((adapter.items[position] as DeviceApp).url)
            AppDialogs.openApp(this, model, sn, name)
        }
        ClickThrottle.throttleClick(mDataBinding.ivDeviceSwitch, 500L) {
            NavigationHelper.navigate(this, MainFragmentDirections.toSwitchDevice(sn, groupId, device))
        }
        ClickThrottle.throttleClick(mDataBinding.layoutDeviceInfo, 500L) {
            // Only the organisation's owner and admins manage the printer.
            if (isSu || isAdmin) {
                NavigationHelper.navigate(this, MainFragmentDirections.toDeviceInfo(model, sn))
            }
        }
        ClickThrottle.throttleClick(mDataBinding.layoutMaintenance.btnRefresh, 500L) {
            printViewModel.loadMaintenance(groupCode)
        }
        mDataBinding.layoutUpgrade.setOnClickListener(UpgradeIndexClickListener(mDataBinding.layoutUpgrade, 500L, this))
    }

    override fun loadData() {
        if (orgId.isNotBlank()) {
            printViewModel.loadGroupDevices(hashMapOf("org_id" to orgId, "group_id" to groupId, "page" to 0, "size" to 10))
        }
        printViewModel.loadBanners()
        printViewModel.loadMaintenance(groupCode)
    }

    override fun observeData() {
        printViewModel.getGroupDevices().observe(this) { page ->
            page?.rows?.firstOrNull()?.let { showDevice(it) }
        }
        homeViewModel.getGroupBoundDevice().observe(this) {
            // Only the page on screen takes the picked device, then clears it for the others.
            if (isResumed && it != null) {
                showDevice(it)
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }
        printViewModel.getPrinterDetail().observe(this) { detail ->
            if (detail == null) return@observe
            val online = detail.onlineStatus.equals("online", ignoreCase = true)
            mDataBinding.tvDeviceNetworkStatus.text = getString(if (online) R.string.online else R.string.offline)
            mDataBinding.tvDeviceNetworkStatus.setTextColor(
                ContextCompat.getColor(mContext, if (online) R.color.deep_green else R.color.disable_text_color)
            )
            mDataBinding.tvDeviceWorkStatus.text = detail.workContent ?: detail.workStatus.orEmpty()
            // A printer error is shown with its message until the printer reports none.
            if (detail.errorMsg.isNullOrBlank()) {
                mDataBinding.layoutPrinterMessage.visibility = View.GONE
            } else {
                mDataBinding.layoutPrinterMessage.visibility = View.VISIBLE
                mDataBinding.tvWarnText.text = detail.errorMsg
                // its operate text opens the help page for the printer's error code
                mDataBinding.tvWarnOperate.setOnClickListener(ExceptionClickListener(mDataBinding.tvWarnOperate, 500L, detail.errorCode.orEmpty(), this))
            }
        }
        printViewModel.getTaskInfo().observe(this) { info ->
            val total = info?.totalNum ?: 0
            mDataBinding.tvTaskNumber.text = total.toString()
            val first = info?.firstTaskInfo
            if (total == 0 || first == null) {
                mDataBinding.tvTaskNotPrintHint.visibility = View.VISIBLE
                mDataBinding.tvFileName.text = ""
                mDataBinding.tvFileStatus.text = ""
            } else {
                mDataBinding.tvTaskNotPrintHint.visibility = View.GONE
                mDataBinding.tvFileName.text = first.fileList.joinToString("、") { it.fileName }
                mDataBinding.tvFileStatus.text = first.taskStatus.orEmpty()
            }
        }
        printViewModel.getAppConfig().observe(this) { config ->
            if (config == null) return@observe
            // The page shows the printer's default apps, in the order of defaultCodes.
            val apps = arrayListOf<DeviceApp>()
            config.defaultCodes.forEach { code ->
                config.productApps.forEach { product ->
                    product.appList.forEach { app -> if (app.buttonCode == code) apps += app }
                }
            }
            adapter.submitList(apps)
        }
        printViewModel.getBanners().observe(this) {
            bannerList.clear()
            bannerList += it
        }
        printViewModel.getMaintenance().observe(this) {
            val start = it?.timeRange?.get("start") as Long?
            val end = it?.timeRange?.get("end") as Long?
            val now = System.currentTimeMillis()
            // Times are in seconds; the notice covers [start, end).
            val inMaintenance = it != null && it.enabled && start != null && end != null &&
                    now >= start * 1000 && now < end * 1000
            mDataBinding.layoutScroll.visibility = if (inMaintenance) View.GONE else View.VISIBLE
            mDataBinding.layoutMaintenance.maintenanceLayout.visibility = if (inMaintenance) View.VISIBLE else View.GONE
            if (inMaintenance) {
                mDataBinding.layoutMaintenance.tvMaintenanceTitle.text = "维护公告"
                mDataBinding.layoutMaintenance.tvMaintenanceDetail.text = it!!.message
            }
        }
    }

    private fun showDevice(device: GroupBoundDevice) {
        this.device = device
        model = device.model
        sn = device.sn
        name = device.name
        mDataBinding.tvDeviceName.text = device.name
        mDataBinding.ivDevice.load(device.icon) {
            placeholder(R.drawable.ic_default_device)
            error(R.drawable.ic_default_device)
        }
        printViewModel.loadAppConfig(model, role, orgType)
        startPolling()
        // A file chosen for printing in the preview goes to this printer once.
        ApiConfig.pendingPrintTask?.let { task ->
            ApiConfig.pendingPrintTask = null
            printViewModel.sendTaskParams(hashMapOf("sn" to sn, "file_id" to task.fileId.orEmpty(),
                "file_name" to task.filePath.joinToString(",") { FileUtils.getFileName(it) },
                "file_path" to task.filePath.joinToString(","), "total_page" to task.totalPage.toString(),
                "business_file_name" to FileUtils.getFileName(task.originFilePath)), if (task.fileId.isNullOrBlank()) task.filePath else emptyList())
        }
    }

    /** What the printer error's and the upgrade banner's listeners (ExceptionClickListener, UpgradeIndexClickListener) read. */
    fun getDeviceModelOf() = model
    fun getPrinterSnOf() = sn
    fun getDeviceNameOf() = name

    private fun startPolling() {
        if (sn.isNotBlank()) {
            printViewModel.startDetailPolling(sn)
            printViewModel.startTaskPolling(sn)
        }
    }

    override fun onVisible() {
        super.onVisible()
        startPolling()
    }

    override fun onPause() {
        super.onPause()
        printViewModel.stopAllPolling()
    }

    /** The home screen's help button: how-to entries and the help banners. */
    fun showHelpDialog() {
        val docs = "delieplus://app/webview?url=${URLEncoder.encode(ApiConfig.getWebBaseUrl() + "eplus/docs", "UTF-8")}"
        val data = arrayListOf(
            HomeAppHelpData(R.drawable.ic_document, "优办使用文档", "快速了解优办3.0", "去查看", docs)
        )
        val helpDialog = HomeAppHelpDialog(mContext, data, bannerList)
        helpDialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
            override fun onBannerClick(position: Int, data: BannerData) {
                helpDialog.dismiss()
                printViewModel.submitParams(hashMapOf("campaign_id" to data.campaignId, "place_id" to data.placeId))
                ApiConfig.openUri(data.jumpLink)
                AppDialogs.openApp(this@PrintHomeFragment, model, sn, name)
            }

            override fun onHomeAppItemClick(position: Int, data: HomeAppHelpData) {
                helpDialog.dismiss()
                ApiConfig.openUri(data.jumpLink)
                AppDialogs.openApp(this@PrintHomeFragment, model, sn, name)
            }
        }
        helpDialog.showPopupWindow()
    }

    companion object {
        fun newInstance(groupId: String, groupCode: String) = PrintHomeFragment().apply {
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putString("groupCode", groupCode)
            }
        }
    }
}
