/*
 * Shows one printer of a group on the home screen and keeps it current. loadData asks for the
 * group's devices, banners and maintenance notice. The first device returned, or one picked on the
 * switch screen and passed back through the parent's shared HomeViewModel, becomes the current
 * printer through showDevice. showDevice stores model, sn and name, loads the printer's app config
 * and starts the view model's polls for detail, task queue, upgrade and scan; onVisible restarts
 * these polls and onPause stops them. Each LiveData observer turns one answer into views, and
 * results from the scanner, gallery and file picker go on to the home's scan handling or the file
 * preview, while a print task left pending is sent once a serial number is known.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import b8.MediaImageEngine
import b8.MediaSandboxEngine
import coil.load
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.FileTypeEnum
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.data.bean.PrintSelectFile
import com.valvotra.app.smartoffice.data.bean.PrinterDetail
import com.valvotra.app.smartoffice.data.bean.PrinterUpgradeInfo
import com.valvotra.app.smartoffice.data.bean.ScanResult
import com.valvotra.app.smartoffice.databinding.FragmentPrintHomeBinding
import com.valvotra.app.smartoffice.ext.requestPermissionRequest
import com.valvotra.app.smartoffice.ext.requestPermissionWithDialog
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showHint
import com.valvotra.app.smartoffice.ext.showMessage
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.PrintHomeViewModel
import config.ApiConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import p5.LocalStore
import storage.StateFactory
import util.AppDialogs
import util.ClickBinder
import util.ClickThrottle
import util.FileSizeUtils
import util.FileUriResolver
import util.FileUtils
import util.JsonHelper
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import java.net.URLEncoder

/**
 * The printer (bgdy) page of the home screen: the group's printer with its network and work state,
 * the print queue and the printer's apps. Printer state and queue are polled while the page is
 * shown.
 */
class PrintHomeFragment : BaseFragment<PrintHomeViewModel, FragmentPrintHomeBinding>() {

    /**
     * Set from the fragment arguments in initView, which newInstance writes, and empty without
     * arguments; groupCode is the key the maintenance notice is loaded and refreshed for.
     */
    private var groupId = ""
    private var groupCode = ""
    /**
     * Read through StateFactory delegates; loadData asks for the group's devices only when orgId
     * is not blank, and orgId with userId also scopes the cached image choice.
     */
    private val orgId by StateFactory.stringState("")
    private val userId by StateFactory.stringState("")
    private val orgType by StateFactory.intState(0)
    private val role by StateFactory.stringState("")
    /**
     * isSu or isAdmin gates the device info screen, while role and orgType go with the model to
     * loadAppConfig.
     */
    private val isSu by StateFactory.booleanState(false)
    private val isAdmin by StateFactory.booleanState(false)
    /**
     * The current printer, set only by showDevice; model, sn and name copy its fields for the
     * listeners, app taps and the pending print task, and stay empty until a device arrives.
     */
    private var device: GroupBoundDevice? = null
    private var model = ""
    private var sn = ""
    private var name = ""
    /**
     * Filled by the banner observer and handed to the help dialog, so the dialog shows whatever
     * banners had loaded when it opened.
     */
    private val bannerList = arrayListOf<BannerData>()
    /** False once an upgrade result's listener has marked it read: its banner stays hidden until the cloud has it read. */
    private var canShowUpgrade = true
    /** The queue's first task, whose status is polled. */
    private var taskCode: String? = null

    /** The scanner's answer (扫一扫打印): its text goes to the cloud, the code it names to the home's handling. */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { data ->
            val code = data.getStringExtra("scan_result")
            // A blank or missing scan text gives a toast instead of a request; a result with no
            // data at all is dropped without a message.
            if (!code.isNullOrBlank()) printViewModel.loadScanResult(hashMapOf("code" to code))
            else ToastUtils.showToast(getString(R.string.scan_code_fail), requireContext())
        }
    }

    /** The file picked for 文件打印 goes to the preview, as a shared file does; its 打印 comes back to this printer. */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        // The chosen content URI is turned into a local path; when that fails the preview still
        // opens, but with size 0, no paths and the unsupported-file type.
        val path = FileUriResolver.getPath(mActivity, uri)
        if (path == null) {
            FilePreviewActivity.launch(mActivity, "文件预览", 0.0, ArrayList(), FileTypeEnum.FILE_NOT_SUPPORT, "print")
        } else {
            // Images open as IMAGE and any other file as a local office file; the last argument
            // tells the preview that the flow is printing.
            FilePreviewActivity.launch(mActivity, FileUtils.getFileNameFromPath(path), FileSizeUtils.getFileSizeMB(path, 3), arrayListOf(path),
                if (FileUtils.isImageFile(path)) FileTypeEnum.IMAGE else FileTypeEnum.LOCAL_OFFICE_FILE, "print")
        }
    }

    /**
     * Koin's view model for this fragment, also returned by createViewModel, so the base class and
     * this page work on the same instance.
     */
    private val printViewModel by viewModel<PrintHomeViewModel>()

    /** Shared with the home screen and its other pages: the device picked on the switch screen. */
    private val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment() })
    /**
     * Created on first use in initView and filled by the app-config observer with the printer's
     * default apps.
     */
    private val adapter: HomeDeviceAppAdapter by lazy { HomeDeviceAppAdapter() }

    override fun createViewModel(): PrintHomeViewModel = printViewModel

    override fun getLayoutId() = R.layout.fragment_print_home

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }
        // Four apps per row.
        ToolbarHelper.setup(mDataBinding.recyclerAllApp, GridLayoutManager(mContext, 4), adapter)
        // A tap on an app, at most once per 500 ms, opens its URL and then calls
        // AppDialogs.openApp with the current model, sn and name, which are empty if no printer
        // has been shown yet.
        ClickBinder.bindItemClick(adapter, 500L) { adapter, _, position ->
            ApiConfig.openUri((adapter.items[position] as DeviceApp).url)
            AppDialogs.openApp(this, model, sn, name)
        }
        ClickThrottle.throttleClick(mDataBinding.ivDeviceSwitch, 500L) {
            // The switch screen gets the current sn, group and device; its pick comes back through
            // homeViewModel's group bound device, handled in observeData.
            NavigationHelper.navigate(this, MainFragmentDirections.toSwitchDevice(sn, groupId, device))
        }
        ClickThrottle.throttleClick(mDataBinding.layoutDeviceInfo, 500L) {
            // Only the organisation's owner and admins manage the printer.
            if (isSu || isAdmin) {
                NavigationHelper.navigate(this, MainFragmentDirections.toDeviceInfo(model, sn))
            }
        }
        ClickThrottle.throttleClick(mDataBinding.layoutMaintenance.btnRefresh, 500L) {
            // Retries the maintenance notice for the same group code that loadData used.
            printViewModel.loadMaintenance(groupCode)
        }
        ClickThrottle.throttleClick(mDataBinding.layoutImgPrint, 500L) {
            // the image picker as a web page's media.image.choose opens it (ImageChooseAction)
            requestPermissionsWithTip(getString(R.string.permission_storage_title), getString(R.string.permission_storage_content), R.mipmap.img_storage, {
                // Up to nine images, with GIF, WebP and BMP allowed; the result goes to
                // ImageSelectCallback, which is built with this fragment.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(MediaImageEngine())
                    .isGif(true).isWebp(true).isBmp(true).setMaxSelectNum(9).setSandboxFileEngine(MediaSandboxEngine())
                    .forResult(ImageSelectCallback(this))
            }, { showHint(getString(R.string.permission_storage_guide)) },
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        }
        ClickThrottle.throttleClick(mDataBinding.layoutScanPrint, 500L) {
            // the camera permission, then the scanner, as the empty home's scan entry asks them
            requestPermissionWithDialog(getString(R.string.permission_scan_title), getString(R.string.permission_scan_content), R.mipmap.img_camera,
                { scanLauncher.launch(Intent(requireContext(), ScannerActivity::class.java)) },
                { showHint(getString(R.string.permission_scan_guide)) }, Manifest.permission.CAMERA)
        }
        // Unlike the image entry, any MIME type is offered through the system picker, and
        // fileLauncher handles what comes back.
        ClickThrottle.throttleClick(mDataBinding.layoutFilePrint, 500L) {
            // the file choice a web page's media.file.choose opens
            requestPermissionRequest(getString(R.string.permission_storage_title), getString(R.string.permission_storage_content), R.mipmap.img_storage,
                { fileLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)) },
                { showMessage(getString(R.string.permission_storage_guide)) },
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        }
    }

    /**
     * Only the first row of page 0 (size 10) is used by the device observer, so the group's first
     * device becomes the current printer.
     */
    override fun loadData() {
        if (orgId.isNotBlank()) {
            printViewModel.loadGroupDevices(hashMapOf("org_id" to orgId, "group_id" to groupId, "page" to 0, "size" to 10))
        }
        // Banners feed only the help dialog; the maintenance notice decides whether the page body
        // is shown at all.
        printViewModel.loadBanners()
        printViewModel.loadMaintenance(groupCode)
    }

    override fun observeData() {
        // A page with no rows leaves the current printer as it was.
        printViewModel.getGroupDevices().observe(this) { page ->
            page?.rows?.firstOrNull()?.let { showDevice(it) }
        }
        homeViewModel.getGroupBoundDevice().observe(this) {
            // Only the page on screen takes the picked device, then clears it for the others.
            if (isResumed && it != null) {
                showDevice(it)
                // postValue clears the value asynchronously, so the null arrives in a later pass
                // and the it != null test ignores it.
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }
        printViewModel.getPrinterDetail().observe(this) { detail ->
            if (detail == null) return@observe
            // Any letter case of online counts, such as ONLINE; every other value shows offline in
            // the grey disabled colour.
            val online = detail.onlineStatus.equals("online", ignoreCase = true)
            mDataBinding.tvDeviceNetworkStatus.text = getString(if (online) R.string.online else R.string.offline)
            mDataBinding.tvDeviceNetworkStatus.setTextColor(
                ContextCompat.getColor(mContext, if (online) R.color.deep_green else R.color.disable_text_color)
            )
            // The printer's own work text wins; without it, the status code goes through
            // statusWord.
            mDataBinding.tvDeviceWorkStatus.text = detail.workContent ?: statusWord(detail.workStatus)
            // Only an explicit true shows the upgrade mark; false or null hides it.
            mDataBinding.tvHasUpgrade.visibility = if (detail.upgradeFlag == true) View.VISIBLE else View.GONE
            showInk(detail)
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
            // A missing answer counts as 0 tasks.
            mDataBinding.tvTaskNumber.text = total.toString()
            val first = info?.firstTaskInfo
            // An empty queue clears the first-task views and taskCode and stops the status poll,
            // so the status observer has nothing left to write.
            if (total == 0 || first == null) {
                mDataBinding.tvTaskNotPrintHint.visibility = View.VISIBLE
                mDataBinding.tvFileName.text = ""
                mDataBinding.tvFileStatus.text = ""
                taskCode = null
                printViewModel.stopTaskStatusPolling()
            } else {
                mDataBinding.tvTaskNotPrintHint.visibility = View.GONE
                // All files of the first task go on one line, joined with 、.
                mDataBinding.tvFileName.text = first.fileList.joinToString("、") { it.fileName }
                // The status poll restarts only when the first task changes, so the same task on
                // each queue poll keeps its running poll and its last status text. Example: queue
                // polls return A, A, B; polling starts for A once, then for B.
                if (first.taskCode != taskCode) {
                    taskCode = first.taskCode
                    mDataBinding.tvFileStatus.text = statusWord(first.taskStatus)
                    // A first task without a code shows its status once and gets no poll.
                    first.taskCode?.let { printViewModel.startTaskStatusPolling(it) }
                }
            }
        }
        // A status answer that arrives after the queue has emptied is dropped, because taskCode is
        // null by then.
        printViewModel.getTaskStatus().observe(this) { status ->
            if (status != null && taskCode != null) mDataBinding.tvFileStatus.text = statusWord(status.status)
        }
        // Every answer of the upgrade poll, null included, goes to showUpgrade, which hides the
        // banner for null.
        printViewModel.getUpgradeInfo().observe(this) { showUpgrade(it) }
        printViewModel.getHasTasks().observe(this) {
            // The scan-print icon shows only while the view model reports tasks.
            mDataBinding.ivScanPrint.visibility = if (it) View.VISIBLE else View.GONE
        }
        printViewModel.getScanResult().observe(this) { result ->
            // the home handles the code as it handles its own scanner's (invitation, device, sign-in)
            if (result != null) (homeViewModel.getScanResult() as MutableLiveData<ScanResult>).value = result
        }
        printViewModel.getAppConfig().observe(this) { config ->
            if (config == null) return@observe
            // The page shows the printer's default apps, in the order of defaultCodes.
            val apps = arrayListOf<DeviceApp>()
            // The outer loop over defaultCodes keeps their order; a code with no app adds nothing,
            // and an app listed under two products is added twice. Example: defaultCodes [b, a]
            // with product apps a and b gives [b, a].
            config.defaultCodes.forEach { code ->
                config.productApps.forEach { product ->
                    product.appList.forEach { app -> if (app.buttonCode == code) apps += app }
                }
            }
            adapter.submitList(apps)
        }
        printViewModel.getBanners().observe(this) {
            // The list is replaced on every answer, not appended to.
            bannerList.clear()
            bannerList += it
        }
        printViewModel.getMaintenance().observe(this) {
            // start and end come from the timeRange map as Long; a missing key gives null, which
            // means no maintenance.
            val start = it?.timeRange?.get("start") as Long?
            val end = it?.timeRange?.get("end") as Long?
            val now = System.currentTimeMillis()
            // Times are in seconds; the notice covers [start, end).
            val inMaintenance = it != null && it.enabled && start != null && end != null &&
                    now >= start * 1000 && now < end * 1000
            // Example: start 100 and end 200 cover System.currentTimeMillis from 100000 up to, but
            // not including, 200000; in that window the page body hides and only the notice with
            // its refresh button shows.
            mDataBinding.layoutScroll.visibility = if (inMaintenance) View.GONE else View.VISIBLE
            mDataBinding.layoutMaintenance.maintenanceLayout.visibility = if (inMaintenance) View.VISIBLE else View.GONE
            if (inMaintenance) {
                mDataBinding.layoutMaintenance.tvMaintenanceTitle.text = "维护公告"
                // it is non-null here because inMaintenance requires it.
                mDataBinding.layoutMaintenance.tvMaintenanceDetail.text = it!!.message
            }
        }
    }

    /**
     * Every device source, the group page or the switch screen, comes through here: the device
     * becomes current, its apps load for the user's role and organisation type, and the polls
     * restart for its serial number.
     */
    private fun showDevice(device: GroupBoundDevice) {
        this.device = device
        model = device.model
        sn = device.sn
        name = device.name
        mDataBinding.tvDeviceName.text = device.name
        // Coil loads the icon; the default device drawable shows while it loads and when the load
        // fails.
        mDataBinding.ivDevice.load(device.icon) {
            placeholder(R.drawable.ic_default_device)
            error(R.drawable.ic_default_device)
        }
        printViewModel.loadAppConfig(model, role, orgType)
        startPolling()
    }

    /** A file chosen for printing in the preview goes to this printer once. */
    private fun sendPendingTask() {
        // Without a printer there is nowhere to send, so the pending task waits for a later call.
        if (sn.isBlank()) return
        // The pending task is cleared before the request goes out, so a later showDevice or
        // onVisible does not send it a second time.
        ApiConfig.pendingPrintTask?.let { task ->
            ApiConfig.pendingPrintTask = null
            // file_name and file_path join all paths with commas; the local paths go as a separate
            // list only when the task has no file id, and an empty list goes otherwise.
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
    fun getPrintViewModelOf() = printViewModel
    fun setCanShowUpgrade(canShow: Boolean) {
        // false keeps an unread upgrade result hidden; showUpgrade sets it back to true once an
        // answer has readFlag 1.
        canShowUpgrade = canShow
    }

    /** The picked images as JSON, where the preview page reads them: tool.storage.get [SELECTED_FILE_KEY]. */
    fun cacheSelectedFileOf(file: PrintSelectFile) {
        // The choice is scoped per user, organisation and printer model: userId u1, orgId o2 and
        // model M give the scope u1_o2_M, so another model's page does not read this choice.
        LocalStore.putString(mActivity, "${userId}_${orgId}_$model", SELECTED_FILE_KEY,
            JsonHelper.moshi().adapter(PrintSelectFile::class.java).toJson(file))
    }

    private fun startPolling() {
        // Without a serial number no poll starts, but sendPendingTask is still called and returns
        // at once.
        if (sn.isNotBlank()) {
            printViewModel.startDetailPolling(sn)
            printViewModel.startTaskPolling(sn)
            printViewModel.startUpgradePolling(sn)
            printViewModel.startScanPolling()
            taskCode = null // the task poll starts the first task's status poll again
        }
        sendPendingTask()
    }

    /**
     * The upgrade banner, with the listener of its state (the stand-in's upgrade_status and upgrade_step):
     * an upgrade offered, upgrading, or a result not read yet.
     */
    private fun showUpgrade(info: PrinterUpgradeInfo?) {
        if (info?.readFlag == 1) canShowUpgrade = true // the cloud has the result read: the next one may show
        // An unread result needs status 3, readFlag 0 and canShowUpgrade; statuses 1 and 2 show
        // regardless of these.
        val unread = info?.upgradeStatus == 3 && info.readFlag == 0 && canShowUpgrade
        // Order matters: status 1 or 2 decides first, then anything not unread hides the banner,
        // then the step picks the result banner, and an unknown step hides it too. Example: status
        // 3, readFlag 0, step timeout and canShowUpgrade true give the timeout banner.
        val banner = when {
            info?.upgradeStatus == 1 -> Triple("打印机有新版本", "新版本 ${info.version.orEmpty()}，点击升级", UpgradeIndexClickListener(mDataBinding.layoutUpgrade, 500L, this))
            info?.upgradeStatus == 2 -> Triple("打印机升级中", "升级时请勿关闭打印机电源，点击查看进度", UpgradeDownloadingClickListener(mDataBinding.layoutUpgrade, 500L, this))
            !unread -> null
            info?.upgradeStep == "success" -> Triple("打印机升级成功", "点击查看新版本", UpgradeSuccessClickListener(mDataBinding.layoutUpgrade, 500L, this))
            info?.upgradeStep == "failed" -> Triple("打印机升级失败", "点击查看详情", UpgradeFailedClickListener(mDataBinding.layoutUpgrade, 500L, this))
            info?.upgradeStep == "timeout" -> Triple("打印机升级超时", "点击查看详情", UpgradeTimeoutClickListener(mDataBinding.layoutUpgrade, 500L, this))
            info?.upgradeStep == "cancel" -> Triple("打印机升级已取消", "点击查看详情", UpgradeCancelClickListener(mDataBinding.layoutUpgrade, 500L, this))
            else -> null
        }
        // The banner is hidden before the early return, so a null info or a result already read
        // clears any earlier banner.
        mDataBinding.layoutUpgrade.visibility = if (banner == null) View.GONE else View.VISIBLE
        if (banner == null) return
        mDataBinding.tvUpgradeTitle.text = banner.first
        mDataBinding.tvUpgradeDesc.text = banner.second
        // Each state has its own listener, built with this fragment and a 500 ms throttle, which
        // reads the printer through the getters above.
        mDataBinding.layoutUpgrade.setOnClickListener(banner.third)
        // The reason line shows only for an unread failed or timed-out result; in the timeout
        // example above, it says the printer did not finish in time.
        val failed = info?.upgradeStep == "failed" || info?.upgradeStep == "timeout"
        mDataBinding.tvUpgradeFailReason.visibility = if (unread && failed) View.VISIBLE else View.GONE
        // Its text is set on every pass, visible or not: timeout gets its own sentence, and every
        // other step gets the firmware-not-installed one.
        mDataBinding.tvUpgradeFailReason.text = if (info?.upgradeStep == "timeout") "打印机未在规定时间内完成升级" else "固件未能安装，打印机仍为原版本"
    }

    /** The ink boxes: the single black bar or the four colour texts, by the show type, each with its toner left. */
    private fun showInk(detail: PrinterDetail) {
        // A missing ink config, or isShowInkBox not true, hides the whole ink area.
        val config = detail.inkBoxConfig
        mDataBinding.layoutPrinterInkInfo.visibility = if (config?.isShowInkBox == true) View.VISIBLE else View.GONE
        if (config?.isShowInkBox != true) return
        // All colours of all ink boxes, keyed by colour name; a colour listed twice keeps its last
        // entry.
        val colours = detail.inkboxDetails.orEmpty().flatMap { it.inkboxColors }.associateBy { it.color }
        // Only the code single shows the black bar; any other or missing show type shows the four
        // colour texts.
        val single = config.inkBoxShowType?.code == "single"
        mDataBinding.groupSingleBlackInk.visibility = if (single) View.VISIBLE else View.GONE
        mDataBinding.groupCmykInk.visibility = if (single) View.GONE else View.VISIBLE
        // A toner value that is not a whole number, or a missing black entry, shows 0%. Example:
        // 37 sets the bar to 37 and the text to 37%.
        val black = colours["black"]?.tonerRemain?.toIntOrNull() ?: 0
        mDataBinding.progressSingleBlack.progress = black
        mDataBinding.tvSingleBlackProgress.text = "$black%"
        // cyan fills the blue text and magenta the red one; a colour the printer does not report
        // leaves its text empty.
        listOf(mDataBinding.tvInkBlack to "black", mDataBinding.tvInkBlue to "cyan", mDataBinding.tvInkRed to "magenta",
            mDataBinding.tvInkYellow to "yellow").forEach { (view, colour) ->
            view.text = colours[colour]?.let { "${it.colorName} ${it.tonerRemain}%" }.orEmpty()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Coming back to the page restarts the polls for the current printer and retries a pending
        // print task.
        startPolling()
    }

    override fun onPause() {
        super.onPause()
        // All polls stop whenever the fragment pauses, and onVisible starts them again.
        printViewModel.stopAllPolling()
    }

    /** The home screen's help button: how-to entries and the help banners. */
    fun showHelpDialog() {
        // The docs URL is URL-encoded in UTF-8 so that it survives as the url parameter of the
        // app's webview link.
        val docs = "delieplus://app/webview?url=${URLEncoder.encode(ApiConfig.getWebBaseUrl() + "eplus/docs", "UTF-8")}"
        val data = arrayListOf(
            HomeAppHelpData(R.drawable.ic_document, "优办使用文档", "快速了解优办3.0", "去查看", docs)
        )
        // The dialog gets the banners loaded so far, which may be none.
        val helpDialog = HomeAppHelpDialog(mContext, data, bannerList)
        helpDialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
            override fun onBannerClick(position: Int, data: BannerData) {
                helpDialog.dismiss()
                // A banner tap reports its campaign and place before its link opens.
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
        /** The storage key (the web page's tool.storage) the picked images are kept under. */
        const val SELECTED_FILE_KEY = "print_select_file"

        /** The words of the printer's work state and of a task's status, by the cloud's value. */
        private val STATUS_WORDS = mapOf("idle" to "空闲", "printing" to "打印中", "waiting" to "等待打印", "done" to "打印完成")

        /**
         * Unknown values show as they are and null shows as empty: printing gives 打印中, and paused
         * stays paused.
         */
        private fun statusWord(status: String?) = STATUS_WORDS[status] ?: status.orEmpty()

        /**
         * This is the only place the page gets groupId and groupCode; initView reads them back
         * under the same keys.
         */
        fun newInstance(groupId: String, groupCode: String) = PrintHomeFragment().apply {
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putString("groupCode", groupCode)
            }
        }
    }
}
