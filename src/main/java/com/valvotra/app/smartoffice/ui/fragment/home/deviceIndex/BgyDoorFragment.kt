/*
 * Shows a door-access panel for one group: a maintenance notice, the current device's card, a grid
 * of device apps and a grid of web apps. The ViewModel observers fill the shared fields (model,
 * mCurrentBgyDoorSn, deviceName, currentDevice, sid), and the click handlers in initView read them
 * later. Control runs in a fixed order. Login must return a sid before the scan button does
 * anything. A device must arrive before its product config is requested, and that config decides
 * which apps are listed. After a QR scan, a command is sent and its result is polled until a
 * terminal status arrives or the countdown ends.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BgyHomeApp
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare
import com.valvotra.app.smartoffice.databinding.FragmentBgyDoorBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.adapter.BgyAppAdapter
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.BgyDoorViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import com.umeng.commonsdk.UMConfigure
import config.ApiConfig
import util.AppDialogs
import util.VersionCompareHelper
import helper.booleanState
import helper.intState
import helper.stringState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import listener.setOnThrottledItemClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.buildUuid
import utils.clickWithThrottle
import utils.initRecycler
import utils.navigateAction
import utils.toast
import java.net.URLEncoder
import java.util.UUID
import kotlin.random.Random

/**
 * The ViewModel is created lazily through Koin by bgyDoorViewModel, and createViewModel returns
 * that same instance instead of building another one.
 */
class BgyDoorFragment : BaseFragment<BgyDoorViewModel, FragmentBgyDoorBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_bgy_door
    override fun createViewModel(): BgyDoorViewModel {
        return bgyDoorViewModel
    }


    /**
     * Holds the scope passed to countDown's start callback so that polling can be cancelled on a
     * terminal status, on an isNeedStop flag, or on tick 0.
     */
    private var job: CoroutineScope? = null
    private lateinit var mStateLayout: StateLayout
    /**
     * Both ids are read from the fragment arguments in initView and stay empty when no arguments
     * were given.
     */
    private var groupId: String = ""
    private var groupCode: String = ""
    /**
     * The device currently on the card; it is null until the first device arrives and is passed to
     * the switch-device screen.
     */
    private var currentDevice: GroupBoundDevice? = null

    /**
     * An empty value means no device has been picked yet; loadDevices then sends no sn filter.
     */
    private var mCurrentBgyDoorSn by stringState("")

    /**
     * Fallback client id for login when no OAID is available; it is generated once and reused
     * while it is non-blank.
     */
    var uuid by stringState("")
    private val orgId by stringState("")
    private val orgType by intState(0)
    private val role by stringState("")
    private val token by stringState("")

    private var model: String = ""
    private var deviceName: String = ""
    /**
     * Filled from the login result; the scan button does nothing while this is blank.
     */
    private var sid: String = ""
    private val originMemberId by stringState("")

    /**
     * isSu is checked before isAdmin wherever a role code is built, so a user with both flags gets
     * code 2.
     */
    private val isSu by booleanState(false)
    private val isAdmin by booleanState(false)

    /**
     * Cleared when a status of 2 arrives, so the countdown's finish callback skips the timeout
     * toast.
     */
    private var showTimeoutToast: Boolean = true

    /**
     * Replaced wholesale on each banner emission and handed to the help dialog.
     */
    private val bannerList = ArrayList<BannerData>()

    // 使用延迟初始化（lazy），首次访问时才创建对应的viewModels
    val bgyDoorViewModel by viewModel<BgyDoorViewModel>()
    /**
     * Scoped to the parent fragment, so the device chosen elsewhere reaches this fragment through
     * getGroupBoundDevice.
     */
    val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment() })

    /**
     * Activity-scoped; its tabVisible flag triggers a refresh of the maintenance notice and the
     * login.
     */
    private val mainActivityViewModel by activityViewModel<MainActivityViewModel>()

    companion object {
        // The argument keys here must match the ones read back in initView.
        fun newInstance(
            groupId: String, groupCode: String
        ): BgyDoorFragment {
            val fragment = BgyDoorFragment()
            val bundle = Bundle()
            bundle.putString("groupId", groupId)
            bundle.putString("groupCode", groupCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sends a tracking event each time the page becomes visible, with role code 2 for su, 3 for
     * admin and 1 otherwise.
     */
    override fun onVisible() {
        super.onVisible()
        val memberRole = when {
            isSu -> 2
            isAdmin -> 3
            else -> 1
        }

        QtTrackAgent.onEventObject(
            mContext,
            "app-lc-user-appworktop",
            mapOf(
                "memberRole" to memberRole, "orgId" to orgId, "homeAppType" to 4
            )
        )
    }

    override fun observeData() {
        with(bgyDoorViewModel) {
            // Clears the list before adding so banners never accumulate across emissions.
            bannersLiveData.observe(this@BgyDoorFragment) { banners ->
                bannerList.clear()
                bannerList.addAll(banners)
            }

            maintenanceLiveData.observe(this@BgyDoorFragment) { maintenance ->
                if (maintenance != null) {
                    // A fresh random value is drawn on every emission, so with maintenance.ratio
                    // 0.3 the notice shows on about 30% of emissions.
                    val ratio = Random.nextDouble()
                    // The range is in seconds and is scaled to milliseconds below. With start 1000
                    // and end 2000 the notice shows for times from 1,000,000 up to but not
                    // including 2,000,000 ms. A missing bound hides the notice.
                    val startTime = maintenance.timeRange["start"] as Long?
                    val endTime = maintenance.timeRange["end"] as Long?
                    val currentTime = System.currentTimeMillis()

                    // 维护时间段以秒为单位，按比例随机展示维护公告
                    if (maintenance.enabled && ratio < maintenance.ratio && startTime != null && endTime != null && currentTime < endTime * 1000L && currentTime >= startTime * 1000L){
                        // The state layout is hidden so the maintenance layout replaces the normal
                        // content.
                        mStateLayout.visibility = View.GONE
                        mDataBinding.layoutMaintenance.run {
                            tvMaintenanceTitle.text = "维护公告"
                            tvMaintenanceDetail.text = maintenance.message
                            btnRefresh.visibility = View.VISIBLE
                            btnJump.visibility = View.VISIBLE
                            btnJump.text =
                                maintenance.extProperties["jump_button_name"] as CharSequence?
                            val jumpLink = maintenance.extProperties["jump_link"] as String?
                            jumpLink?.let {
                                btnJump.clickWithThrottle(500L) {
                                    this@BgyDoorFragment.navigateAction(
                                        MainFragmentDirections.toWebView(jumpLink)
                                    )
                                }
                            }
                            maintenanceLayout.visibility = View.VISIBLE
                        }
                    }else{
                        // Any failed condition restores the normal content and hides the notice.
                        mStateLayout.visibility = View.VISIBLE
                        mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
                    }
                } else {
                    mStateLayout.visibility = View.VISIBLE
                    mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
                }
            }
        }

        // Each time the tab becomes visible, the maintenance notice is reloaded and the login runs
        // again to refresh sid.
        mainActivityViewModel.tabVisible.observe(this) {
            if (it) {
                bgyDoorViewModel.loadMaintenance(groupCode)
                loadOaid()
            }
        }

        // Only the first row is used; every other row is ignored.
        bgyDoorViewModel.groupDevicesLiveData.observe(this) { pageInfo ->
            if (pageInfo.rows.isNotEmpty()) {
                val binding = mDataBinding
                model = pageInfo.rows.first().model
                currentDevice = pageInfo.rows.first()
                mCurrentBgyDoorSn = pageInfo.rows.first().sn
                deviceName = pageInfo.rows.first().name
                binding.tvDeviceName.text = pageInfo.rows.first().name
                binding.ivDevice.load(pageInfo.rows.first().icon) {
                    error(R.drawable.ic_default_device)
                    placeholder(R.drawable.ic_default_device)
                }
                // The model must be set before this call, because the product config it fetches
                // drives the device app grid.
                bgyDoorViewModel.loadProductConfig(model, role, orgType)
                if (pageInfo.rows.first().isOnline) {
                    binding.tvDeviceStatus.text = getString(R.string.online)
                    binding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.deep_green)
                    )
                    binding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_green_check), null, null, null
                    )
                } else {
                    binding.tvDeviceStatus.text = getString(R.string.offline)
                    binding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.disable_text_color)
                    )
                    binding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_offline), null, null, null
                    )
                }
            } else if (mCurrentBgyDoorSn.isNotBlank()) {
                mCurrentBgyDoorSn = ""
                loadDevices()
            }
        }

        // The device is applied only while the fragment is resumed. It is rendered the same way as
        // a device from the group list, and the product config is loaded with an extra true
        // argument.
        homeViewModel.getGroupBoundDevice().observe(this) { device ->
            if (isResumed && device != null) {
                val binding = mDataBinding
                model = device.model
                currentDevice = device
                mCurrentBgyDoorSn = device.sn
                deviceName = device.name
                binding.tvDeviceName.text = device.name
                binding.ivDevice.load(device.icon) {
                    error(R.drawable.ic_default_device)
                    placeholder(R.drawable.ic_default_device)
                }
                bgyDoorViewModel.loadProductConfig(model, role, orgType, true)
                if (device.isOnline) {
                    binding.tvDeviceStatus.text = getString(R.string.online)
                    binding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.deep_green)
                    )
                    binding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_green_check), null, null, null
                    )
                } else {
                    binding.tvDeviceStatus.text = getString(R.string.offline)
                    binding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.disable_text_color)
                    )
                    binding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_offline), null, null, null
                    )
                }
                // Resets the shared value so the same device is not applied again. The null
                // emission that follows is dropped by the device != null check above.
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }

        // The app order follows defaultCodes. For each code, every app in every productApp with
        // that buttonCode is added, so with codes [a, b] all a apps come before all b apps.
        bgyDoorViewModel.productConfigLiveData.observe(this) { config ->
            val list = ArrayList<DeviceApp>()
            for (code in config.defaultCodes) {
                for (productApp in config.productApps) {
                    for (app in productApp.appList) {
                        if (code == app.buttonCode) {
                            val minVersion = app.minVersion
                            // An app without a minimum version is always listed. Otherwise it is
                            // listed only when the app's current version is greater than or equal
                            // to minVersion.
                            if (minVersion != null) {
                                // 仅展示当前版本满足最低版本要求的应用
                                if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compare(minVersion)
                                    || VersionNameCompare.EQUAL == VersionCompareHelper.compare(minVersion)
                                ) {
                                    list.add(app)
                                }
                            } else {
                                list.add(app)
                            }
                        }
                    }
                }
            }
            // This fixed entry is always appended last, and the item click handler treats the last
            // position as the entry that opens the app center.
            list.add(
                DeviceApp(
                    "更多",
                    "更多",
                    "https://file.officecdn.example/793a7d96a4e20efbeacba0635193e2c5",
                    "3.0",
                    "",
                    "",
                    ""
                )
            )
            deviceAppAdapter.submitList(list)
        }

        // Each web app URL carries the session id plus a millisecond timestamp query. Su or admin
        // users get five entries, and everyone else gets two.
        bgyDoorViewModel.loginLiveData.observe(this) { data ->
            sid = data.sid
            val list = ArrayList<BgyHomeApp>()
            if (isAdmin || isSu) {
                list.add(
                    BgyHomeApp(
                        "远程开门",
                        ApiConfig.bgyWebUrl() + "guard/opendoor/open?sid=" + data.sid + "&_timestamp="
                                + System.currentTimeMillis(), "remote", 0
                    )
                )
                list.add(
                    BgyHomeApp(
                        "访客授权",
                        ApiConfig.bgyWebUrl() + "guard/visitor/list?sid=" + data.sid + "&_timestamp="
                                + System.currentTimeMillis(), "visitor", 0
                    )
                )
                list.add(
                    BgyHomeApp(
                        "设备管理",
                        ApiConfig.bgyWebUrl() + "guard/device/list?sid=" + data.sid + "&_timestamp="
                                + System.currentTimeMillis(), "manage", 0
                    )
                )
            }
            // The record entry points at the recordlog page for plain members and at the record
            // page for su or admin users.
            if (!isAdmin && !isSu) {
                list.add(
                    BgyHomeApp(
                        "开门记录",
                        ApiConfig.bgyWebUrl() + "guard/opendoor/recordlog?sid=" + data.sid + "&_timestamp="
                                + System.currentTimeMillis(), "door_record", 0
                    )
                )
            } else {
                list.add(
                    BgyHomeApp(
                        "开门记录",
                        ApiConfig.bgyWebUrl() + "guard/opendoor/record?sid=" + data.sid + "&_timestamp="
                                + System.currentTimeMillis(), "door_record", 0
                    )
                )
            }
            list.add(
                BgyHomeApp(
                    "智能考勤",
                    ApiConfig.bgyWebUrl() + "attend/index/guard?sid=" + data.sid + "&_timestamp="
                            + System.currentTimeMillis(), "attendance", 0
                )
            )
            bgyAppAdapter.submitList(list)
            // Ends the loading state shown in initView, so the content stays on the loading view
            // until a login result arrives.
            mStateLayout.showContent()
        }

        // A sent command swaps the scan button for a progress bar, then polls stopDevice with the
        // command id on the start callback and on each tick.
        bgyDoorViewModel.commandResultLiveData.observe(this) { info ->
            mDataBinding.layoutScanContent.visibility = View.INVISIBLE
            mDataBinding.pbScanLoading.visibility = View.VISIBLE
            val tokenMap = hashMapOf(
                "token" to token,
                "client_type" to "eplus_app",
                "v1_member_id" to originMemberId
            )
            // 倒计时期间轮询开门指令的执行结果
            countDown(100, 2, { scope ->
                job = scope
                bgyDoorViewModel.stopDevice(
                    tokenMap, info["cmdId"].toString().toDouble().toInt().toString()
                )
            }, { tick ->
                if (tick == 0) {
                    job?.cancel()
                }
                bgyDoorViewModel.stopDevice(
                    tokenMap, info["cmdId"].toString().toDouble().toInt().toString()
                )
            }, {
                // The finish callback restores the scan button and shows the timeout toast only if
                // no status of 2 has arrived.
                mDataBinding.layoutScanContent.visibility = View.VISIBLE
                mDataBinding.pbScanLoading.visibility = View.GONE
                if (showTimeoutToast) {
                    toast("开门超时", mContext)
                }
            })
        }

        bgyDoorViewModel.stopStateLiveData.observe(this) { map ->
            map["status"]?.let {
                if (it.toString().toDouble().toInt() == 2) {
                    showTimeoutToast = false
                    toast(map["cmd_result"].toString(), mContext)
                    job?.cancel()
                }
            }
            map["isNeedStop"]?.let {
                // Only a Boolean true stops polling; any other type or false is ignored.
                if (it is Boolean && it) {
                    toast(map["msg"].toString(), mContext)
                    job?.cancel()
                }
            }
        }
    }


    /**
     * Both adapters start empty and are created on first use in initView; their observers replace
     * the lists later through submitList.
     */
    val deviceAppAdapter by lazy { HomeDeviceAppAdapter(mutableListOf()) }
    val bgyAppAdapter by lazy { BgyAppAdapter(mutableListOf()) }
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }

        // Wraps the content area so loading can be shown until the login result arrives; the
        // maintenance observer toggles this layout's visibility.
        mStateLayout = StateLayout(mContext).wrap(mDataBinding.layoutContent)
        mStateLayout.showLoading()

        // Both grids use four columns.
        mDataBinding.recyclerAllApp.initRecycler(GridLayoutManager(mContext, 4), deviceAppAdapter)
        mDataBinding.recyclerBgyApp.initRecycler(GridLayoutManager(mContext, 4), bgyAppAdapter)
        // Opens the item's URL together with the current device's model, sn and name.
        bgyAppAdapter.setOnThrottledItemClickListener(500L) { adapter, _, position ->
            navigateAction(
                MainFragmentDirections.toBgyWebView(
                    adapter.items[position].url, model, mCurrentBgyDoorSn, deviceName
                )
            )
        }

        // Device details open only for su or admin users; for anyone else the click is ignored.
        mDataBinding.layoutDeviceInfo.clickWithThrottle(500L) {
            if (isSu || isAdmin) {
                navigateAction(
                    MainFragmentDirections.toDeviceInfo(model, mCurrentBgyDoorSn)
                )
            }
        }

        mDataBinding.layoutMaintenance.btnRefresh.clickWithThrottle(500L) {
            bgyDoorViewModel.loadMaintenance(groupCode)
        }

        // The last position is the appended entry that opens the app center; any other position
        // sends a tracking event and then a jump.
        deviceAppAdapter.setOnThrottledItemClickListener(500L) { adapter, _, position ->
            if (position == adapter.items.size - 1) {
                navigateAction(
                    MainFragmentDirections.toHomeAppCenter(
                        model,
                        mCurrentBgyDoorSn,
                        deviceName,
                        role,
                        null,
                        groupCode
                    )
                )
            } else {
                val memberRole = when {
                    isSu -> 2
                    isAdmin -> 3
                    else -> 1
                }

                QtTrackAgent.onEventObject(
                    mContext,
                    "app-lc-user-appfunction",
                    mapOf(
                        "memberRole" to memberRole,
                        "clickType" to adapter.items[position].buttonName,
                        "orgId" to orgId,
                        "homeAppType" to 4
                    )
                )
                // The jump URL is set before handleJump is called with the current device's
                // fields.
                ApiConfig.setJumpUrl(adapter.items[position].url)
                AppDialogs.handleJump(this@BgyDoorFragment, model, mCurrentBgyDoorSn, deviceName)
            }
        }

        mDataBinding.ivDeviceSwitch.clickWithThrottle(500L) {
            navigateAction(
                MainFragmentDirections.toSwitchDevice(mCurrentBgyDoorSn, groupId, currentDevice)
            )
        }

        // Nothing happens until login has set sid. Request code 1 must match the check in
        // onActivityResult, and a denied camera permission shows a guide instead.
        mDataBinding.layoutScanDoor.clickWithThrottle(500L) {
            if (sid.isNotBlank()) {
                requestPermissionsWithTip(
                    getString(R.string.permission_scan_title),
                    getString(R.string.permission_scan_content),
                    R.mipmap.img_camera,
                    {
                        startActivityForResult(Intent(mContext, ScannerActivity::class.java), 1)
                    },
                    {
                        showPermissionGuide(getString(R.string.permission_scan_guide))
                    },
                    Manifest.permission.CAMERA
                )
            }
        }
    }

    /**
     * Loads the maintenance notice, then the login, the banners and the group's devices, in that
     * order.
     */
    override fun loadData() {
        bgyDoorViewModel.loadMaintenance(groupCode)
        loadOaid()
        bgyDoorViewModel.loadBanners()
        loadDevices()
    }

    /**
     * Asks for the first page of up to ten devices. The sn is added only when a device is
     * remembered, so an empty sn fetches the whole group.
     */
    fun loadDevices() {
        val map = hashMapOf<String, Any>(
            "org_id" to orgId, "group_id" to groupId, "page" to 0, "size" to 10
        )
        if (!mCurrentBgyDoorSn.isNullOrBlank()) {
            map["sn"] = mCurrentBgyDoorSn
        }

        bgyDoorViewModel.loadGroupDevices(map)
    }

    /**
     * Logs in with an id built from the OAID when one is returned. Otherwise a random UUID is kept
     * in uuid and reused on later logins.
     */
    fun loadOaid() {
        UMConfigure.getOaid(mContext) { oaid ->
            if (oaid != null) {
                bgyDoorViewModel.login(
                    hashMapOf(
                        "token" to token,
                        "client_type" to "eplus_app",
                        "uuid" to buildUuid(oaid),
                        "v1_member_id" to originMemberId

                    )
                )
            } else {
                if (uuid.isNullOrBlank()) {
                    uuid = UUID.randomUUID().toString()
                }
                bgyDoorViewModel.login(
                    hashMapOf(
                        "token" to token,
                        "client_type" to "eplus_app",
                        "uuid" to uuid,
                        "v1_member_id" to originMemberId
                    )
                )
            }
        }
    }

    /**
     * A scan is accepted only when it contains both marker substrings, has at least two path
     * segments with a non-blank second one, and has a non-blank data query. A value with path
     * /d/ABC/appcall and query to=YMJ&data=XYZ sends d=ABC and data=XYZ, and anything else shows
     * the scan failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            data?.let {
                val result = it.getStringExtra("scan_result")
                if (!result.isNullOrBlank()) {
                    val scanResultString = it.getStringExtra("scan_result").toString()
                    val uri = Uri.parse(scanResultString)
                    if (scanResultString.contains("office.example/d/")
                        && scanResultString.contains("/appcall?to=YMJ&data=")
                        && uri.pathSegments.size >= 2 && !uri.pathSegments[1].isNullOrBlank() && !uri.getQueryParameter(
                            "data"
                        ).isNullOrBlank()
                    ) {
                        bgyDoorViewModel.sendCommand(
                            hashMapOf(
                                "token" to token, "client_type" to "eplus_app",
                                "v1_member_id" to originMemberId
                            ), hashMapOf(
                                "d" to uri.pathSegments[1].toString(),
                                "data" to uri.getQueryParameter("data").toString()
                            )
                        )
                    } else {
                        toast(getString(R.string.scan_code_fail), mContext)
                    }
                } else {
                    toast(getString(R.string.scan_code_fail), mContext)
                }
            }
        }
    }

    /**
     * Su or admin users get three help entries (invite, device management, docs), and other users
     * get only the docs entry. The invite link depends on whether orgType is 0.
     */
    fun showHelpDialog() {
        QtTrackAgent.onEventObject(
            mContext, "app-lc-currency-userlead", mapOf("homeAppType" to 4)
        )

        val items = ArrayList<HomeAppHelpData>()
        if (isSu || isAdmin) {
            val inviteLink =
                if (orgType == 0) "delieplus://app/org_add_member" else "delieplus://app/org_qr_code_invite"
            items.add(
                HomeAppHelpData(
                    R.drawable.ic_invite,
                    "邀请人员加入",
                    "邀请人员使用设备",
                    "去邀请",
                    inviteLink
                )
            )
            items.add(
                HomeAppHelpData(
                    R.drawable.ic_equipment_manage,
                    "如何管理设备",
                    "修改设备或配置网络",
                    "去设置",
                    "delieplus://app/org_device_manager"
                )
            )
            items.add(
                HomeAppHelpData(
                    R.drawable.ic_document,
                    "智办使用文档",
                    "快速了解智办3.0",
                    "去查看",
                    "delieplus://app/webview?url=" + URLEncoder.encode(ApiConfig.webBaseUrl() + "eplus/docs")
                )
            )
        } else {
            items.add(
                HomeAppHelpData(
                    R.drawable.ic_document,
                    "智办使用文档",
                    "快速了解智办3.0",
                    "去查看",
                    "delieplus://app/webview?url=" + URLEncoder.encode(ApiConfig.webBaseUrl() + "eplus/docs")
                )
            )
        }

        // The dialog receives the current bannerList, so it shows banners only if the banner load
        // finished before the dialog opened.
        val dialog = HomeAppHelpDialog(mContext, items, bannerList)
        dialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
            override fun onHomeAppItemClick(position: Int, item: HomeAppHelpData) {
                dialog.dismiss()
                ApiConfig.setJumpUrl(item.jumpLink)
                AppDialogs.handleJump(this@BgyDoorFragment, model, mCurrentBgyDoorSn, deviceName)
            }

            // A banner click first submits its campaign and place ids, then sets the banner's jump
            // URL and calls handleJump.
            override fun onBannerClick(position: Int, banner: BannerData) {
                dialog.dismiss()
                bgyDoorViewModel.submit(
                    hashMapOf(
                        "campaign_id" to banner.campaignId,
                        "place_id" to banner.placeId
                    )
                )
                ApiConfig.setJumpUrl(banner.jumpLink)
                AppDialogs.handleJump(this@BgyDoorFragment, model, mCurrentBgyDoorSn, deviceName)
            }
        }
        dialog.showPopupWindow()
    }
}
