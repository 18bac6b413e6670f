/*
 * Renders a check-in home screen for one group: the bound device card, an app grid, banner-fed
 * help, a maintenance notice and a check-in card that verifies the phone by Wi-Fi, GPS or outdoor
 * location before allowing a check-in. initView reads the group arguments and wires clicks,
 * observeData subscribes to BgyHomeViewModel, the parent fragment's HomeViewModel and the
 * activity's MainActivityViewModel, and loadData fires the first requests. The home-info response
 * chooses a verification mode, which sets checkState, and the Wi-Fi check, the location listener
 * and the submit call all branch on that shared value. checkInEnabled, deviceId and the location
 * fields are filled by those checks and read when a check-in is submitted or a card is tapped.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BgyCheckType
import com.valvotra.app.smartoffice.data.bean.BgyHomeApp
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare
import com.valvotra.app.smartoffice.databinding.FragmentBgyHomeBinding
import com.valvotra.app.smartoffice.ext.askPermissions
import com.valvotra.app.smartoffice.ext.gone
import com.valvotra.app.smartoffice.ext.isLocationEnabled
import com.valvotra.app.smartoffice.ext.setOnThrottledClickListener
import com.valvotra.app.smartoffice.ext.show
import com.valvotra.app.smartoffice.ext.showToast
import com.valvotra.app.smartoffice.ui.adapter.BgyAppAdapter
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.BgyHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import com.umeng.commonsdk.UMConfigure
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import config.ApiConfig
import util.AppDialogs
import helper.LocationManager2
import util.VersionCompareHelper
import helper.booleanStateOf
import helper.intStateOf
import helper.isWithinRange
import helper.stringStateOf
import util.NetworkUtils
import throttle.setThrottledItemClick
import util.navigate
import util.navigateSafety
import util.setupRecycler
import util.toUuid
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.URLEncoder
import java.util.UUID
import kotlin.random.Random

/**
 * @description BgyHomeFragment 打卡首页
 */
class BgyHomeFragment : BaseFragment<BgyHomeViewModel,FragmentBgyHomeBinding>() {
    /**
     * Backs the four-column device app grid; its last item is always the appended "更多" entry,
     * which the item-click handler in initView detects by position.
     */
    private val deviceAppAdapter: HomeDeviceAppAdapter by lazy {
        HomeDeviceAppAdapter()
    }
    /**
     * Starts empty and is filled from the home-info response's app list.
     */
    private val bgyAppAdapter: BgyAppAdapter by lazy {
        BgyAppAdapter(emptyList())
    }

    private val bgyHomeViewModel: BgyHomeViewModel by viewModel()
    /**
     * Scoped to the parent fragment so the device chosen on the select-device screen reaches this
     * fragment through getGroupBoundDevice.
     */
    private val homeViewModel: HomeViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val mainActivityViewModel: MainActivityViewModel by activityViewModel()
    /**
     * groupId and groupCode come from the arguments written by createInstance and stay empty when
     * no arguments were given.
     */
    private var groupId = ""
    private var groupCode = ""
    private var deviceModel = ""
    /**
     * SN of the device on the card; a non-blank value narrows queryBoundDevices to that device and
     * is passed to every browser, app list and rule screen opened from here.
     */
    private var mCurrentBgyKqSn by stringStateOf("")
    private var deviceName = ""
    /**
     * These state-backed values are only read in this class and fill request payloads and
     * analytics maps.
     */
    private val orgId by stringStateOf("")
    private val orgType by intStateOf(0)
    private val role by stringStateOf("")
    private val token  by stringStateOf("")
    private var uuid by stringStateOf("")
    private val originMemberId by stringStateOf("")
    private val isSu by booleanStateOf(false)
    private val isAdmin by booleanStateOf(false)
    private var currentDevice: GroupBoundDevice? = null
    private var locationHelper: LocationManager2? = null
    /**
     * Set only by showCheckStatus; it gates the check-out help dialog and navigation to the rule
     * screen.
     */
    internal var checkInEnabled = false
    private val bannerList = ArrayList<BannerData>()
    /**
     * Verification mode: 0 before any check starts, 1 Wi-Fi, 2 GPS, 3 outdoor; it picks the
     * behaviour of the location listener, the check-out button and the check-in payload.
     */
    private var checkState = 0
    /**
     * Check-type entries from the last home-info response; the Wi-Fi and GPS checks search these
     * for a matching MAC or coordinate zone.
     */
    private var checkTypes: List<BgyCheckType>? = null
    /**
     * Both flags are reset on every home-info response and decide which fallback runs when a Wi-Fi
     * or GPS check fails.
     */
    private var gpsRuleEnabled = false
    private var outdoorRuleEnabled = false
    private var lastLocationTime = 0L

    private var locationRetryPending = false
    private var wifiMac = ""
    private var wifiSsid = ""
    /**
     * ID of the check-type entry that matched, sent as device_id in Wi-Fi and GPS check-ins.
     */
    private var deviceId = ""
    private var latitude = ""
    private var longitude = ""
    private var address = ""
    private var poiName = ""
    /**
     * Cleared when the Wi-Fi permission is denied so network changes stop re-running the Wi-Fi
     * check; set again once the permission is granted.
     */
    private var shouldCheckWifi = true

    /**
     * 状态布局工具类
     */
    private lateinit var mStateLayout: StateLayout

    /**
     * Builds the fragment with groupId and groupCode in its arguments under the same keys initView
     * reads.
     */
    companion object {
        fun createInstance(groupId: String, groupCode: String): BgyHomeFragment {
            return BgyHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("groupId", groupId)
                    putString("groupCode", groupCode)
                }
            }
        }
    }

    /**
     * 观察数据变化
     */
    override fun observeData() {
        // Keeps a local copy of the banners so the help dialog can show them without another
        // request.
        bgyHomeViewModel.banners.observe(this) {
            bannerList.clear()
            bannerList.addAll(it)
        }
        // Shows the maintenance notice only if it is enabled, a fresh random draw falls below
        // ratio, and now lies in [start, end) with the range given in seconds; e.g. ratio 0.3
        // shows it on about 30% of emissions, and start 1000, end 2000 means 1,000,000 ≤ now <
        // 2,000,000 ms.
        bgyHomeViewModel.maintenance.observe(this) {
            val probability = Random.nextDouble() // 生成 0 到 1 之间的随机数
            val startTime = it?.timeRange?.get("start")
            val endTime = it?.timeRange?.get("end")
            val currentTime = System.currentTimeMillis()
            if (it != null && it.enabled && probability < it.ratio && startTime != null && endTime != null && currentTime < endTime * 1000L && currentTime >= startTime * 1000L) {
                // The normal content layout and the maintenance layout are swapped so only one is
                // visible at a time.
                mStateLayout.gone()
                mDataBinding.layoutMaintenance.tvMaintenanceTitle.text = "维护公告"
                mDataBinding.layoutMaintenance.tvMaintenanceDetail.text = it.message
                mDataBinding.layoutMaintenance.btnRefresh.show()
                /**
                 * 跳转按钮
                 */
                mDataBinding.layoutMaintenance.btnJump.show()
                // The button label and link come from the untyped extProperties map, so a value of
                // another type fails at these casts.
                mDataBinding.layoutMaintenance.btnJump.text = it.extProperties["jump_button_name"] as CharSequence?
                val link = it.extProperties["jump_link"] as String?
                if (link != null) {
                    mDataBinding.layoutMaintenance.btnJump.setOnThrottledClickListener {
                        navigate(
                            this@BgyHomeFragment,
                            MainFragmentDirections.actionToBrowserFragment(
                                link,
                                deviceModel,
                                mCurrentBgyKqSn,
                                deviceName,
                            ),
                        )
                    }
                }
                mDataBinding.layoutMaintenance.maintenanceLayout.show()
            } else {
                mStateLayout.show()
                mDataBinding.layoutMaintenance.maintenanceLayout.gone()
            }
        }
        // Each time the tab becomes visible the maintenance notice and the check-in state are
        // fetched again.
        mainActivityViewModel.tabVisible.observe(this) {
            if (it) {
                bgyHomeViewModel.fetchMaintenance(groupCode)
                fetchOaid() // 再刷一遍打卡状态
            }
        }

        // Clock text produced by the view model once startClock has run in initView.
        bgyHomeViewModel.time.observe(this) {
            mDataBinding.tvTodayCheckInTime.text = it
        }
        // Only the first returned row is used; its model is then used to load the product app
        // configuration.
        bgyHomeViewModel.boundDevices.observe(this) {
            if (it.rows.isNotEmpty()) {
                deviceModel = it.rows.first().model
                currentDevice = it.rows.first()
                mCurrentBgyKqSn = it.rows.first().sn
                deviceName = it.rows.first().name
                mDataBinding.tvDeviceName.text = it.rows.first().name
                mDataBinding.ivDevice.load(it.rows.first().icon) {
                    placeholder(R.drawable.ic_default_device)
                    error(R.drawable.ic_default_device)
                }

                bgyHomeViewModel.fetchProductConfig(deviceModel, role, orgType)
                if (it.rows.first().isOnline) {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.online)
                    mDataBinding.tvDeviceStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_green))
                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_green_check,
                        ),
                        null,
                        null,
                        null,
                    )
                } else {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.offline)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color,
                        ),
                    )
                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_offline,
                        ),
                        null,
                        null,
                        null,
                    )
                }
            } else if (mCurrentBgyKqSn.isNotBlank()) {
                mCurrentBgyKqSn = ""
                queryBoundDevices()
            }
        }

        // Applies a device picked elsewhere, but only while resumed, then posts null so the same
        // selection is not applied again on a later emission.
        homeViewModel.getGroupBoundDevice().observe(this) {
            if (isResumed && it != null) {
                deviceModel = it.model
                currentDevice = it
                deviceName = it.name
                mCurrentBgyKqSn = it.sn
                mDataBinding.tvDeviceName.text = it.name
                mDataBinding.ivDevice.load(it.icon) {
                    placeholder(R.drawable.ic_default_device) // 设置占位图
                    error(R.drawable.ic_default_device) // 设置加载失败时显示的图片
                }

                bgyHomeViewModel.fetchProductConfig(deviceModel, role, orgType, true)
                if (it.isOnline) {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.online)
                    mDataBinding.tvDeviceStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_green))
                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_green_check,
                        ),
                        null,
                        null,
                        null,
                    )
                } else {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.offline)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color,
                        ),
                    )
                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ic_offline,
                        ),
                        null,
                        null,
                        null,
                    )
                }
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }
        // Builds the grid in the order of defaultCodes: for each code every app with that
        // buttonCode is added, and an app with a minVersion is kept only when the installed
        // version is greater or equal.
        bgyHomeViewModel.productConfig.observe(this) {
            val sortedList = ArrayList<DeviceApp>()
            for (code in it.defaultCodes) {
                it.productApps.forEach { it1 ->
                    it1.appList.forEach { it2 ->
                        if (code == it2.buttonCode) {
                            if (it2.minVersion != null) {
                                if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compare(it2.minVersion) || VersionNameCompare.EQUAL == VersionCompareHelper.compare(it2.minVersion)) {
                                    sortedList.add(it2)
                                }
                            } else {
                                sortedList.add(it2)
                            }
                        }
                    }
                }
            }
            // The "更多" tile is appended last, which the grid click handler relies on to open the
            // full app list.
            sortedList.add(
                DeviceApp(
                    "更多",
                    "更多",
                    "https://file.example/793a7d96a4e20efbeacba0635193e2c5",
                    "3.0",
                    "",
                    "",
                    "",
                ),
            )
            deviceAppAdapter.submitList(sortedList)
        }
        // Chooses the verification mode with Wi-Fi first, then GPS, then outdoor; with a rule but
        // no enabled type, or no rule, the check-in card is hidden.
        bgyHomeViewModel.homeInfo.observe(this) {
            gpsRuleEnabled = false
            outdoorRuleEnabled = false
            checkTypes = it.checkType
            if (it.hasRule) {
                mDataBinding.layoutTodayCheck.show()
                // Missing keys count as disabled.
                gpsRuleEnabled = it.type["0"] ?: false
                outdoorRuleEnabled = it.type["-2"] ?: false
                if (it.type["1"] == true) {
                    startWifiCheck()
                } else if (gpsRuleEnabled) {
                    startGpsCheck()
                } else if (outdoorRuleEnabled) {
                    startOutdoorCheck()
                } else {
                    mDataBinding.layoutTodayCheck.gone()
                }
            } else {
                mDataBinding.layoutTodayCheck.gone()
            }
            if (!it.list.isNullOrEmpty()) {
                mDataBinding.layoutBgyApp.show()
                bgyAppAdapter.submitList(it.list)
            } else {
                mDataBinding.layoutBgyApp.gone()
            }
            // Leaves the loading state once home info arrives, whatever it contained.
            mStateLayout.showContent()
        }
        /**
         * 执行打卡成功
         */
        bgyHomeViewModel.checkSuccess.observe(this) {
            // Opens the returned URL in the in-app browser; a success without a URL shows nothing.
            if (it.url != null) {
                navigate(
                    this,
                    MainFragmentDirections.actionToBrowserFragment(
                        it.url,
                        deviceModel,
                        mCurrentBgyKqSn,
                        deviceName,
                    ),
                )
            }
        }
    }

    override fun createViewModel(): BgyHomeViewModel {
        return bgyHomeViewModel
    }

    /**
     * 内容界面
     */
    override fun getLayoutId() = R.layout.fragment_bgy_home

    /**
     * 加载数据
     */
    override fun loadData() {
        bgyHomeViewModel.fetchMaintenance(groupCode)
        fetchOaid()
        bgyHomeViewModel.fetchBanners()
        queryBoundDevices()
    }

    override fun onVisible() {
        super.onVisible()
        // Role code for analytics: 2 for super user, else 3 for admin, else 1, so a user who is
        // both reports 2.
        var memberRole = 1
        if (isSu) memberRole = 2 else if (isAdmin) memberRole = 3
        QtTrackAgent.onEventObject(
            mActivity,
            "app-lc-user-appworktop",
            mapOf(
                "memberRole" to memberRole,
                "orgId" to orgId,
                "homeAppType" to 3,
            ),
        )
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys fall back to empty strings.
        arguments?.let {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }
        // Wraps the content area so it shows a loading state until the home-info observer switches
        // it to content.
        mStateLayout = StateLayout(mActivity).wrap(mDataBinding.layoutContent)
        mStateLayout.showLoading()
        bgyHomeViewModel.startClock()
        mDataBinding.recyclerAllApp.setupRecycler(GridLayoutManager(mActivity, 4), deviceAppAdapter)
        mDataBinding.recyclerBgyApp.setupRecycler(GridLayoutManager(mActivity, 4), bgyAppAdapter)
        // The check-in image's listener receives the fragment itself along with a 500 ms value.
        mDataBinding.ivCheckIn.setOnClickListener(RoundImageClickListener(mDataBinding.ivCheckIn, 500L, this))
        // Before any verification has started and while check-in is disabled, the help dialog
        // opens; otherwise the card is put in its disabled state with a message chosen by
        // checkState, empty for states 0 and other values.
        mDataBinding.ivCheckInOut.setOnThrottledClickListener {
            if (checkState == 0) {
                // 未执行打卡
                if (!checkInEnabled) {
                    showHelpDialog()
                    return@setOnThrottledClickListener
                }
            }
            val message = when (checkState) {
                1, 2 -> {
                    "请尽快完成今日签退"
                }

                3 -> {
                    "成功执行外勤签退"
                }

                else -> {
                    ""
                }
            }
            // This also clears checkInEnabled, because showCheckStatus sets it to the value
            // passed.
            showCheckStatus(false, message)
        }

        mDataBinding.layoutDeviceInfo.setOnThrottledClickListener {
            // 点击打卡卡片跳转
            if (checkInEnabled) {
                navigateSafety(
                    this@BgyHomeFragment,
                    BgyHomeFragmentDirections.actionToBgyRuleFragment(
                        groupId = groupId,
                        groupCode = groupCode,
                        sn = mCurrentBgyKqSn,
                        deviceName = deviceName,
                        deviceModel = deviceModel,
                        title = "打卡规则",
                    ),
                )
            }
        }

        mDataBinding.layoutMaintenance.btnRefresh.setOnThrottledClickListener {
            bgyHomeViewModel.fetchMaintenance(groupCode)
        }

        deviceAppAdapter.setThrottledItemClick(500L) { adapter, _, position ->
            if (position == adapter.items.size - 1) {
                navigate(
                    this,
                    MainFragmentDirections.actionToAppListFragment(
                        deviceModel,
                        mCurrentBgyKqSn,
                        deviceName,
                        role,
                        null,
                        groupCode,
                    ),
                )
            } else {
                var memberRole = 1
                if (isSu) memberRole = 2 else if (isAdmin) memberRole = 3
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-user-appfunction",
                    mapOf(
                        "memberRole" to memberRole,
                        "clickType" to (adapter.items[position] as DeviceApp).buttonName,
                        "orgId" to orgId,
                        "homeAppType" to 3,
                    ),
                )
                ApiConfig.openUrl((adapter.items[position] as DeviceApp).url)
                AppDialogs.showAppDialog(this, deviceModel, mCurrentBgyKqSn, deviceName)
            }
        }
        bgyAppAdapter.setThrottledItemClick(500L) { adapter, _, position ->
            navigate(
                this,
                MainFragmentDirections.actionToBrowserFragment(
                    (adapter.items[position] as BgyHomeApp).url,
                    deviceModel,
                    mCurrentBgyKqSn,
                    deviceName,
                ),
            )
        }
        mDataBinding.ivDeviceSwitch.setOnThrottledClickListener {
            // 切换设备
            if (null != currentDevice) {
                navigate(
                    this@BgyHomeFragment,
                    MainFragmentDirections.actionHomeFragmentToSelectDeviceFragment(
                        currentDevice!!, groupId, groupCode, itemType = 1,
                    ),
                )
            }
        }
    }

    /**
     * 查询绑定的设备
     */
    private fun queryBoundDevices() {
        // Requests the first page of up to 10 devices for the org and group, narrowed to the
        // current SN when one is set.
        val data = hashMapOf<String, Any>(
            "org_id" to orgId,
            "group_id" to groupId,
            "page" to 0,
            "size" to 10,
        )
        if (mCurrentBgyKqSn.isNotBlank()) {
            data["sn"] = mCurrentBgyKqSn
        }
        bgyHomeViewModel.fetchDevices(data)
    }

    /**
     * 定位管理
     */
    private val locationListener: LocationManager2.LocationListener = object : LocationManager2.LocationListener {
        // Stores the fix for later submission, then acts by mode: in GPS mode it searches for a
        // matching zone, in outdoor mode any fix enables check-in, and other modes only keep the
        // values.
        override fun onLocationSuccess(lat: Double, lng: Double, poiName: String, address: String, province: String, city: String) {
            latitude = lat.toString()
            longitude = lng.toString()
            this@BgyHomeFragment.address = address
            this@BgyHomeFragment.poiName = poiName
            lastLocationTime = System.currentTimeMillis()
            when (checkState) {
                2 -> {
                    // With no check types the card is left in its loading state.
                    if (checkTypes?.isNotEmpty() == true) {
                        var match = false
                        for (checkType in checkTypes!!) {
                            if (checkType.type == "0") {
                                // Entries missing lat, lng or around are skipped; values present
                                // but not numeric throw when converted.
                                if (checkType.config["lat"] != null && checkType.config["lng"] != null && checkType.config["around"] != null) {
                                    // The zone centre comes from config and the current fix is
                                    // compared against it with the around value as the limit; the
                                    // first matching entry wins and supplies deviceId.
                                    val isMatch = isWithinRange(
                                        checkType.config["lng"]!!.toDouble(),
                                        checkType.config["lat"]!!.toDouble(),
                                        lng, lat, checkType.config["around"]!!.toLong(),
                                    )
                                    if (isMatch) {
                                        match = true
                                        deviceId = checkType.id
                                        break
                                    }
                                }
                            }
                        }
                        if (match) {
                            showCheckStatus(true, "已在打卡范围内")
                            // 有待补发的打卡请求时，立即提交
                            if (locationRetryPending) {
                                locationRetryPending = false
                                fetchOaidForCheck()
                            }
                        } else {
                            showCheckStatus(false, "不在打卡位置内")
                            // Outside every zone the check switches to outdoor mode if that rule
                            // exists, otherwise a retry button requests a new fix in GPS mode.
                            if (outdoorRuleEnabled) {
                                startOutdoorCheck()
                            } else {
                                mDataBinding.tvCheckInRefresh.show()
                                mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                                    checkState = 2
                                    showCheckStatus(false, "正在获取当前位置")
                                    locationHelper?.requestLocation(locationListener)
                                }
                            }
                        }
                    }
                }

                3 -> {
                    // In outdoor mode the resolved address is shown as the status text.
                    showCheckStatus(true, address, btnText = "外勤打卡")
                }
            }
        }

        override fun onLocationFailed() {
            showCheckStatus(false, "获取当前位置失败")
        }
    }

    /**
     * 开启定位打卡
     */
    private fun startGpsCheck() {
        mDataBinding.tvCheckInRefresh.gone()
        mDataBinding.tvCheckInRefresh.text = "重试"
        checkState = 2
        mDataBinding.layoutTodayCheck.show()
        mDataBinding.tvCheckInStatus.text = "正在获取当前位置"
        mDataBinding.tvCheckIn.text = "打卡"
        mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mActivity, R.raw.ic_check_in_loading)))
        if (mActivity.isLocationEnabled()) {
            // A new helper is created on each call, replacing any earlier one.
            locationHelper = LocationManager2(mActivity)
            askPermissions(
                lifecycleOwner = this,
                title = getString(R.string.permission_location_title),
                content = getString(R.string.permission_location_content),
                icon = R.mipmap.img_positioning,
                granted = { locationHelper?.requestLocation(locationListener) },
                denied = {
                    showToast(getString(R.string.permission_location_guide))
                    showCheckStatus(false, "获取当前位置失败")
                    mDataBinding.tvCheckInRefresh.show()
                    mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                        checkState = 2
                        showCheckStatus(false, "正在获取当前位置")
                        locationHelper?.requestLocation(locationListener)
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION, // 获取精准位置权限
                Manifest.permission.ACCESS_COARSE_LOCATION, // 获取粗略位置权限
            )
        } else {
            showCheckStatus(false, "系统定位开关未开启")
            mDataBinding.tvCheckInRefresh.show()
            mDataBinding.tvCheckInRefresh.text = "开启定位"
            mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                val intent = Intent(
                    ACTION_LOCATION_SOURCE_SETTINGS,
                ).run {
                    this
                }
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * Requests home info for the device identifier: the OAID converted by toUuid when one is
     * returned, otherwise a random UUID generated once and kept in uuid for later calls.
     */
    private fun fetchOaid() {
        // uuid 获取oaid转uuid
        UMConfigure.getOaid(mActivity) { oaid ->
            if (oaid != null) {
                bgyHomeViewModel.fetchHomeInfo(
                    hashMapOf(
                        "token" to token,
                        "client_type" to "eplus_app",
                        "uuid" to oaid.toUuid(),
                        "v1_member_id" to originMemberId,
                    ),
                )
            } else {
                if (uuid.isNullOrBlank()) {
                    uuid = UUID.randomUUID().toString()
                }
                bgyHomeViewModel.fetchHomeInfo(
                    hashMapOf(
                        "token" to token,
                        "client_type" to "eplus_app",
                        "uuid" to uuid,
                        "v1_member_id" to originMemberId,
                    ),
                )
            }
        }
    }

    /**
     * 提交打卡
     */
    internal fun fetchOaidForCheck() {
        UMConfigure.getOaid(mActivity) { oaid ->
            val currentUuid = if (!oaid.isNullOrBlank()) oaid.toUuid() else uuid
            val data = hashMapOf(
                "token" to token,
                "client_type" to "eplus_app",
                "uuid" to currentUuid,
                "v1_member_id" to originMemberId,
            )
            when (checkState) {
                1 -> {
                    bgyHomeViewModel.checkIn(
                        data,
                        hashMapOf(
                            "device_type" to 1,
                            "device_id" to deviceId,
                            "mac" to wifiMac.uppercase(),
                        ),
                    )
                }

                2 -> {
                    bgyHomeViewModel.checkIn(
                        data,
                        hashMapOf(
                            "type" to "amap",
                            "device_type" to 0,
                            "device_id" to deviceId,
                            "lat" to latitude,
                            "lng" to longitude,
                            "name" to poiName,
                            "address" to address,
                        ),
                    )
                }

                3 -> {
                    bgyHomeViewModel.checkIn(
                        data,
                        hashMapOf(
                            "type" to "amap",
                            "device_type" to -2,
                            "lat" to latitude,
                            "lng" to longitude,
                            "name" to poiName,
                            "address" to address,
                        ),
                    )
                }
            }
        }
    }

    /**
     * 显示签到状态
     */
    private fun showCheckStatus(isEnable: Boolean, statusText: String, isShowOperate: Boolean = false, operateText: String = "", btnText: String = "打卡", operateBlock: () -> Unit = {}) {
        checkInEnabled = isEnable
        mDataBinding.tvCheckInOperate.setOnThrottledClickListener {
            operateBlock()
        }
        if (isEnable) {
            mDataBinding.ivCheckInStatus.load(R.drawable.ic_green_check)
            mDataBinding.tvCheckInStatus.text = statusText
            mDataBinding.tvCheckIn.text = btnText
            mDataBinding.tvCheckIn.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            mDataBinding.tvTodayCheckInTime.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            mDataBinding.ivCheckIn.setImageResource(R.drawable.check_in_gradual)
            mDataBinding.ivCheckInOut.setImageResource(R.drawable.check_out_gradual)
            if (isShowOperate) {
                mDataBinding.tvCheckInOperate.show()
                mDataBinding.tvCheckInOperate.text = operateText
            } else {
                mDataBinding.tvCheckInOperate.gone()
            }
        } else {
            mDataBinding.ivCheckInStatus.load(R.drawable.ic_warn)
            mDataBinding.tvCheckInStatus.text = statusText
            mDataBinding.tvCheckIn.text = btnText
            mDataBinding.ivCheckIn.setImageResource(R.color.fill_color)
            mDataBinding.ivCheckInOut.setImageResource(R.color.light_grey)
            mDataBinding.tvCheckIn.setTextColor(ContextCompat.getColor(mActivity, R.color.disable_text_color))
            mDataBinding.tvTodayCheckInTime.setTextColor(ContextCompat.getColor(mActivity, R.color.disable_text_color))
            if (isShowOperate) {
                mDataBinding.tvCheckInOperate.show()
                mDataBinding.tvCheckInOperate.text = operateText
            } else {
                mDataBinding.tvCheckInOperate.gone()
            }
        }
    }

    /**
     * 开启外勤打卡
     */
    private fun startOutdoorCheck() {
        mDataBinding.tvCheckInRefresh.gone()
        mDataBinding.tvCheckInRefresh.text = "重试"
        checkState = 3
        mDataBinding.layoutTodayCheck.show()
        mDataBinding.tvCheckInStatus.text = "正在获取当前位置"
        mDataBinding.tvCheckIn.text = "外勤打卡"
        mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mActivity, R.raw.ic_check_in_loading)))
        if (mActivity.isLocationEnabled()) {
            if (locationHelper == null) {
                locationHelper = LocationManager2(mActivity)
            }
            askPermissions(
                lifecycleOwner = this,
                title = getString(R.string.permission_location_title),
                content = getString(R.string.permission_location_content),
                icon = R.mipmap.img_positioning,
                granted = { locationHelper?.requestLocation(locationListener) },
                denied = {
                    showToast(getString(R.string.permission_location_guide))
                    showCheckStatus(false, "获取当前位置失败")
                    mDataBinding.tvCheckInRefresh.show()
                    mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                        checkState = 3
                        showCheckStatus(false, "正在获取当前位置")
                        locationHelper?.requestLocation(locationListener)
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION, // 获取精准位置权限
                Manifest.permission.ACCESS_COARSE_LOCATION, // 获取粗略位置权限
            )
        } else {
            showCheckStatus(false, "系统定位开关未开启")
            mDataBinding.tvCheckInRefresh.show()
            mDataBinding.tvCheckInRefresh.text = "开启定位"
            mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                val intent = Intent(
                    ACTION_LOCATION_SOURCE_SETTINGS,
                ).run {
                    this
                }
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * 开启连接Wi-Fi 打卡
     */
    private fun startWifiCheck() {
        if (checkTypes?.isNotEmpty() == true) {
            mDataBinding.tvCheckInRefresh.gone()
            mDataBinding.tvCheckInRefresh.text = "重试"
            checkState = 1
            mDataBinding.layoutTodayCheck.show()
            mDataBinding.tvCheckInStatus.text = "正在获取手机连接 Wi-Fi"
            mDataBinding.tvCheckIn.text = "打卡"
            mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mActivity, R.raw.ic_check_in_loading)))
            if (mActivity.isLocationEnabled()) {
                if (NetworkUtils.isWifiEnabled(mActivity)) {
                    askPermissions(
                        lifecycleOwner = this,
                        title = getString(R.string.permission_coarse_location_title),
                        content = getString(R.string.permission_coarse_location_content),
                        icon = R.mipmap.img_positioning,
                        granted = {
                            shouldCheckWifi = true
                            wifiMac = NetworkUtils.getWifiMac(mActivity).uppercase()
                            wifiSsid = NetworkUtils.getWifiSsid(mActivity)
                            var match = false
                            for (checkType in checkTypes!!) {
                                // The first matching entry supplies deviceId.
                                if (checkType.type == "1") {
                                    if (checkType.config["mac"].toString().uppercase() == wifiMac.uppercase()) {
                                        match = true
                                        deviceId = checkType.id
                                        break
                                    }
                                }
                            }
                            if (match) {
                                showCheckStatus(true, "已连接上打卡 WiFi")
                            } else {
                                showCheckStatus(false, "未连接打卡 Wi-Fi")
                                // On no match the fallback follows GPS, then outdoor, then a retry
                                // button that reruns the Wi-Fi check.
                                if (gpsRuleEnabled) {
                                    startGpsCheck()
                                } else if (outdoorRuleEnabled) {
                                    startOutdoorCheck()
                                } else {
                                    mDataBinding.tvCheckInRefresh.show()
                                    mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                                        checkState = 1
                                        startWifiCheck()
                                    }
                                }
                            }
                        },
                        denied = {
                            shouldCheckWifi = false
                            showToast(getString(R.string.permission_coarse_location_guide))
                            showCheckStatus(false, "获取手机连接 Wi-Fi 失败")
                            mDataBinding.tvCheckInRefresh.show()
                            mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                                checkState = 1
                                startWifiCheck()
                            }
                        },
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                } else {
                    showCheckStatus(false, "手机未开启 Wi-Fi")
                    if (gpsRuleEnabled) {
                        startGpsCheck()
                    } else if (outdoorRuleEnabled) {
                        startOutdoorCheck()
                    } else {
                        mDataBinding.tvCheckInRefresh.show()
                        mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                            // The reset to 0 is overwritten, since startWifiCheck sets checkState
                            // to 1 again when check types exist.
                            checkState = 0
                            startWifiCheck()
                        }
                    }
                }
            } else {
                showCheckStatus(false, "系统定位开关未开启")
                mDataBinding.tvCheckInRefresh.show()
                mDataBinding.tvCheckInRefresh.setOnThrottledClickListener {
                    checkState = 0
                    startWifiCheck()
                }
            }
        } else {
            mDataBinding.layoutTodayCheck.gone()
        }
    }

    /**
     * 网络切换
     */
    override fun onNetworkStateChanged(networkState: Int) {
        // Reruns the Wi-Fi check on network changes only in Wi-Fi mode, with check types loaded
        // and the permission not denied, so joining the office network can enable check-in without
        // a manual retry.
        super.onNetworkStateChanged(networkState)
        if (checkState == 1 && checkTypes?.isNotEmpty() == true && shouldCheckWifi) {
            startWifiCheck()
        }
    }

    override fun onDestroy() {
        // Stops the clock and location updates before the base class tears down.
        bgyHomeViewModel.stopClock()
        locationHelper?.stop()
        super.onDestroy()
    }

    /**
     * 显示帮助弹窗
     */
    fun showHelpDialog() {
        QtTrackAgent.onEventObject(
            mActivity,
            "app-lc-currency-userlead",
            mapOf(
                "homeAppType" to 3,
            ),
        )
        val helpAppList = ArrayList<HomeAppHelpData>()

        if (!isSu && !isAdmin) {
            helpAppList.add(
                HomeAppHelpData(
                    R.drawable.ic_document,
                    "示例办公使用文档",
                    "快速了解示例办公3.0",
                    "去查看",
                    "exampleapp://app/webview?url=${URLEncoder.encode("${ApiConfig.BASE_URL}eplus/docs")}",
                ),
            )
        } else {
            helpAppList.add(
                HomeAppHelpData(
                    R.drawable.ic_invite,
                    "邀请人员加入",
                    "邀请人员使用设备",
                    "去邀请",
                    if (orgType == 0) "exampleapp://app/org_add_member" else "exampleapp://app/org_qr_code_invite",
                ),
            )
            helpAppList.add(
                HomeAppHelpData(
                    R.drawable.ic_equipment_manage,
                    "如何管理设备",
                    "修改设备或配置网络",
                    "去设置",
                    "exampleapp://app/org_device_manager",
                ),
            )
            helpAppList.add(
                HomeAppHelpData(
                    R.drawable.ic_document,
                    "示例办公使用文档",
                    "快速了解示例办公3.0",
                    "去查看",
                    "exampleapp://app/webview?url=${URLEncoder.encode("${ApiConfig.BASE_URL}eplus/docs")}",
                ),
            )
        }


        // The dialog shows the help entries with the stored banners; tapping an entry or a banner
        // opens its link and dismisses the dialog.
        val mHelpDialog = HomeAppHelpDialog(mActivity, helpAppList, bannerList)
        mHelpDialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
          override fun onHomeAppItemClick(position: Int, data: HomeAppHelpData) {
            QtTrackAgent.onEventObject(
                mActivity,
                "app-lc-currency-userlead-box",
                mapOf(
                    "homeAppType" to 3,
                    "title" to data.title,
                ),
            )
            navigateSafety(mActivity, data.jumpLink)
            mHelpDialog.dismiss()
          }

          override fun onBannerClick(position: Int, data: BannerData) {
            navigateSafety(mActivity, data.jumpLink)
            mHelpDialog.dismiss()
          }
        }
        mHelpDialog.showPopupWindow()
    }

}
