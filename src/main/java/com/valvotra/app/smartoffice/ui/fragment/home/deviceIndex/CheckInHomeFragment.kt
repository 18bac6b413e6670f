/*
 * Drives the attendance home screen: it signs the member in to the check-in service, then loads
 * their permissions, check-in methods, schedule, recent records, bound device and device apps, and
 * lets them check in or open a door by QR code. Data moves in one chain: loadData, then the login
 * check or login, then member permission, whose observer starts the support-type, record and
 * device requests, each answered through a LiveData observer below. The support type picks a mode
 * in checkInType (Wi-Fi, GPS or out-work), with each mode falling back to the next. Location and
 * Wi-Fi results feed updateStatusView, which sets locationEnabled and so decides whether a tap on
 * the check-in button reaches startLocating. startLocating signs the payload and sends it to the
 * view model.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import b8.DeviceAppNavigator
import b8.LocationManager2
import util.VersionCompareHelper
import b8.booleanPref
import b8.intPref
import b8.isInCheckInRange
import b8.stringPref
import coil.load
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.CheckInGpsInfo
import com.valvotra.app.smartoffice.data.bean.CheckInGpsInfoRequest
import com.valvotra.app.smartoffice.data.bean.CheckInMemberRole
import com.valvotra.app.smartoffice.data.bean.CheckInOutWorkInfo
import com.valvotra.app.smartoffice.data.bean.CheckInWifiInfo
import com.valvotra.app.smartoffice.data.bean.CheckInWifiInfoRequest
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare
import com.valvotra.app.smartoffice.databinding.FragmentCheckInHomeBinding
import com.valvotra.app.smartoffice.ext.isLocationEnable2
import com.valvotra.app.smartoffice.ext.onClick
import com.valvotra.app.smartoffice.ext.requestPermission
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ext.showToast
import com.valvotra.app.smartoffice.ext.startScanCode
import com.valvotra.app.smartoffice.ui.adapter.HomeCheckInDayAdapter
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.CheckInHomeViewModel
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import com.umeng.commonsdk.UMConfigure
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DateFormatter
import util.DeviceInfo
import util.NetworkUtils
import config.ApiConfig
import y6.md5
import y6.navigateSafely
import y6.setup
import y6.toast

/**
 *      description: 打卡首页
 */
class CheckInHomeFragment : BaseFragment<CheckInHomeViewModel, FragmentCheckInHomeBinding>() {
    /**
     * Read from the fragment arguments in initView; groupId goes into queryBoundDevices, and
     * groupCode goes into the banner request and the all-apps navigation.
     */
    private var groupId: String = ""
    private var groupCode: String = ""

    /**
     * These members are delegated to preferences through stringPref, intPref and booleanPref; the
     * ones declared with var are written back as well as read.
     */
    private val role: String by stringPref("")
    private val orgId: String by stringPref("")
    private val orgType: Int by intPref(0)
    private var uuid: String by stringPref("")
    private val token: String by stringPref("")
    /**
     * mSeqNo is sent as memberId when getUserToken logs in; mCurrentCheckInSn is written each time
     * a bound device arrives and is sent back as the "sn" filter by queryBoundDevices.
     */
    private var mSeqNo: String by stringPref("")
    private var mCurrentCheckInSn: String by stringPref("")

    private var model: String = ""
    private var boundDevice: GroupBoundDevice? = null
    private var deviceName: String = ""

    /**
     * These two flags give the memberRole value in analytics (2 when isSu, else 3 when isAdmin,
     * else 1) and choose which item set showHelpDialog builds.
     */
    val isSu: Boolean by booleanPref(false)
    val isAdmin: Boolean by booleanPref(false)

    /**
     * Written from the login result: the token, and the memberId and orgId of the first member
     * info; refreshData uses a non-blank token to call checkLogin instead of logging in again.
     */
    private var checkInToken: String by stringPref("")
    private var checkInOrgId: String by stringPref("")
    private var checkInMemberId: String by stringPref("")

    /**
     * Created lazily by the GPS or out-work locate paths and stopped in onDestroy; it stays null
     * in Wi-Fi-only mode, so each use goes through a safe call.
     */
    private var locationHelper: LocationManager2? = null
    private val banners = ArrayList<BannerData>()

    // 0: none, 1: Wi-Fi, 2: GPS, 3: out work
    private var checkInType: Int = 0
    /**
     * Set only by updateStatusView; the check-in and leave buttons call startLocating only while
     * it is true.
     */
    private var locationEnabled: Boolean = false

    /**
     * The three lists come straight from supportTypeData; a non-empty gpsList and an open out-work
     * setting serve as the fallbacks when Wi-Fi check-in fails.
     */
    internal var wifiList: List<CheckInWifiInfo>? = null
    private var gpsList: List<CheckInGpsInfo>? = null
    internal var outWorkInfo: CheckInOutWorkInfo? = null

    /**
     * Holds the id of today's shift from scheduleData, and stays -1 until a scheduled shift
     * arrives.
     */
    internal var shiftId: Int = -1
    private var outWorkOpen: Boolean = false
    private var roles: List<Int>? = null
    /**
     * Time of the last successful fix; in GPS mode startLocating reuses the cached coordinates
     * only while this is at most 60 000 ms old.
     */
    private var lastLocateTime: Long = 0

    /**
     * Built once from DateFormatter.recentDays(); its first and last entries bound the
     * user-records request, and the seven-column grid shows it.
     */
    private val dayList = DateFormatter.recentDays()
    private var wifiMac: String = ""
    private var wifiName: String = ""

    internal var latitude: String = ""
    internal var longitude: String = ""
    internal var address: String = ""
    internal var poiName: String = ""

    /**
     * isCheckingIn is set when a GPS check-in finds the cached fix stale; the next in-range fix
     * then clears it and submits by calling startLocating(false).
     */
    private var isCheckingIn: Boolean = false
    /**
     * Becomes true when an automatic submit is sent, so speed check-in fires at most once for each
     * fragment instance.
     */
    private var isAutoCheckedIn: Boolean = false
    /**
     * Cleared when the Wi-Fi permission request is refused; onNetworkStateChanged then stops
     * re-running the Wi-Fi check.
     */
    private var locationPermitted: Boolean = true
    /**
     * Copied from the check-in settings; when true, reaching a valid Wi-Fi or GPS position submits
     * automatically through startLocating(true).
     */
    private var isSpeedCheckIn: Boolean = false
    private var guardDevice: Boolean = false
    /**
     * Holds the scope handed back by startScanCode while the door state is polled; each final door
     * result cancels it.
     */
    private var scanJob: CoroutineScope? = null
    /**
     * Cleared by every result handled in openResultData, so the end-of-polling callback shows its
     * timeout toast only when no result arrived.
     */
    private var isDoorOpening: Boolean = true
    /**
     * Set from the "door" query parameter of the scanned code and reused by each openDoor poll.
     */
    private var qrDoor: String = ""

    private val deviceAppAdapter: HomeDeviceAppAdapter by lazy { HomeDeviceAppAdapter() }
    private val dayAdapter: HomeCheckInDayAdapter by lazy { HomeCheckInDayAdapter(dayList.toMutableList()) }
    private lateinit var mStateLayout: StateLayout

    private val mainViewModel: MainActivityViewModel by activityViewModel()
    /**
     * Scoped to the parent fragment, so this page receives the device chosen in the parent's
     * group-bound-device LiveData.
     */
    private val homeViewModel: HomeViewModel by viewModels({ requireParentFragment() })
    private val checkInViewModel: CheckInHomeViewModel by viewModel()

    /**
     * The listener passed to every startLocate call: it stores the fix and then acts according to
     * checkInType.
     */
    private val locationCallback = object : LocationManager2.LocationListener {
        override fun onFailure() {
            updateStatusView(false, "获取当前位置失败")
        }

        override fun onSuccess(
            lat: Double,
            lng: Double,
            poiName: String,
            address: String,
            province: String,
            city: String
        ) {
            // These four fields are stored on every success, whatever the mode, so startLocating
            // can sign them and the out-work page can receive them.
            latitude = lat.toString()
            longitude = lng.toString()
            this@CheckInHomeFragment.address = address
            this@CheckInHomeFragment.poiName = poiName
            lastLocateTime = System.currentTimeMillis()

            // In GPS mode the fix is in range if it falls inside any configured point's radius;
            // with an empty gpsList nothing further happens here.
            if (checkInType == 2) {
                if (!gpsList.isNullOrEmpty()) {
                    var enable = false
                    // Stops at the first point that matches; enable only keeps the result of the
                    // last point checked, so the break keeps a match from being overwritten.
                    for (gpsInfo in gpsList!!) {
                        enable = isInCheckInRange(
                            gpsInfo.lgt.toDouble(),
                            gpsInfo.lat.toDouble(),
                            lng,
                            lat,
                            gpsInfo.range
                        )
                        if (enable) {
                            break
                        }
                    }
                    // In range: speed check-in submits once automatically; otherwise, if this fix
                    // was requested because the cache was stale, the pending manual check-in is
                    // submitted now.
                    if (enable) {
                        updateStatusView(true, "已在打卡范围内")

                        if (isSpeedCheckIn && !isAutoCheckedIn) {
                            startLocating(true)
                            return
                        }
                        if (isCheckingIn) {
                            isCheckingIn = false
                            startLocating(false)
                        }
                        return
                    }
                    // Out of range: the hint offers the location page, then out-work mode takes
                    // over if it is open; otherwise the help text becomes a relocate action.
                    updateStatusView(false, "不在打卡位置内", true, "查看位置") { OpenLocationPageAction(this@CheckInHomeFragment)() }

                    if (outWorkOpen) {
                        startOutWorkLocate()
                        return
                    }
                    val helpView = mDataBinding.tvHelp
                    helpView.visibility = View.VISIBLE
                    helpView.setOnClickListener(ActionClickListener(helpView, 500L, this@CheckInHomeFragment))
                    helpView.text = "重新定位"
                    return
                }
            } else if (checkInType == 3) {
                // In out-work mode any fix makes the button active and shows the address; no range
                // is checked.
                updateStatusView(true, address, true, "查看位置", "外勤打卡") { OpenLocationPageIfReadyAction(this@CheckInHomeFragment)() }
            }
        }
    }

    /**
     * Builds the fragment with groupId and groupCode as arguments, which initView reads back with
     * "" as the default.
     */
    companion object {
        /**
         * 获取实例
         */
        fun newInstance(groupId: String, groupCode: String): CheckInHomeFragment = CheckInHomeFragment().apply {
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putString("groupCode", groupCode)
            }
        }
    }

    override fun createViewModel(): CheckInHomeViewModel = checkInViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_in_home
    }

    /**
     * Runs before loadData: reads arguments, wraps the check-in layout in a StateLayout that
     * starts in loading, starts the clock, and wires every click handler.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.also {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }

        // The error view's retry button calls refreshData and so restarts the whole login chain;
        // the empty onClick on the error view itself takes taps so they do nothing.
        mStateLayout = StateLayout(mContext).wrap(mDataBinding.layoutCheckIn)

        val errorView = mStateLayout.errorView
        if (errorView != null) {
            errorView.onClick { }

            val btnRetry = errorView.findViewById<View>(R.id.btn_retry)
            btnRetry.onClick {
                refreshData()
            }
        }
        mStateLayout.showLoading()

        // Starts the clock that feeds clockTextData into tvStatus; onDestroy stops it.
        checkInViewModel.startClock()

        // Seven columns, so the recent days in dayList lay out one row per week.
        mDataBinding.recyclerDay.setup(GridLayoutManager(mContext, 7), dayAdapter)
        mDataBinding.tvLookDetail.onClick {
            navigateSafely(
                MainFragmentDirections.actionMainFragmentToWebViewFragment(
                    ApiConfig.checkInBaseUrl() + "checkin2/app/record.html",
                    model,
                    mCurrentCheckInSn,
                    deviceName
                )
            )
        }

        mDataBinding.recyclerAllApp.setup(GridLayoutManager(mContext, 4), deviceAppAdapter)
        mDataBinding.layoutMaintenance.btnRefresh.onClick {
            mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
            mStateLayout.visibility = View.VISIBLE
        }

        // The last adapter item is always the "更多" entry appended in the appConfigData observer,
        // so that position opens the all-apps page; any other item logs an analytics event, stores
        // its url in ApiConfig, then opens it through DeviceAppNavigator.
        deviceAppAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            if (position == adapter.items.size - 1) {
                roles?.let {
                    navigateSafely(
                        MainFragmentDirections.actionMainFragmentToAllAppFragment(
                            model,
                            mCurrentCheckInSn,
                            deviceName,
                            role,
                            it.toIntArray(),
                            groupCode
                        )
                    )
                } ?: navigateSafely(
                    MainFragmentDirections.actionMainFragmentToAllAppFragment(
                        model,
                        mCurrentCheckInSn,
                        deviceName,
                        role,
                        null,
                        groupCode
                    )
                )
            } else {
                QtTrackAgent.onEventObject(
                    mContext, "app-lc-user-appfunction", mapOf(
                        "memberRole" to if (isSu) {
                            2
                        } else {
                            if (isAdmin) {
                                3
                            } else {
                                1
                            }
                        },
                        "clickType" to adapter.items[position].buttonName,
                        "orgId" to orgId,
                        "homeAppType" to 1
                    )
                )

                // The URL is stored in ApiConfig before openApp is called, so openApp comes after
                // the store.
                ApiConfig.setAppUrl(adapter.items[position].url)

                DeviceAppNavigator.openApp(this, model, mCurrentCheckInSn, deviceName)
            }
        }
        mDataBinding.tvDate.text = DateFormatter.format(System.currentTimeMillis(), DateFormatter.datePattern())

        // Both buttons do nothing until updateStatusView has enabled check-in; a manual tap always
        // calls startLocating(false).
        mDataBinding.layoutCheckInAction.onClick {
            if (locationEnabled) {
                startLocating(false)
            }
        }
        mDataBinding.ivLeave.onClick {
            if (locationEnabled) {
                startLocating(false)
            }
        }
        mDataBinding.layoutCheckInDetail.onClick {
            navigateSafely(
                MainFragmentDirections.actionMainFragmentToWebViewFragment(
                    ApiConfig.checkInBaseUrl() + "checkin2/app/count.html",
                    model,
                    mCurrentCheckInSn,
                    deviceName
                )
            )
        }
        mDataBinding.ivHelp.onClick {
            showHelpDialog()
        }
        // the device card opens the device's settings (owners and admins), the switch icon the device switch
        mDataBinding.layoutDeviceInfo.setOnClickListener(LocationLayoutClickListener(mDataBinding.layoutDeviceInfo, 500L, this))
        mDataBinding.ivDeviceSwitch.setOnClickListener(ImageNavigationClickListener(mDataBinding.ivDeviceSwitch, 500L, this))
        dayAdapter.setOnDebouncedItemClick(500L) { _, _, _ ->
            navigateSafely(
                MainFragmentDirections.actionMainFragmentToWebViewFragment(
                    ApiConfig.checkInBaseUrl() + "checkin2/app/record.html",
                    model,
                    mCurrentCheckInSn,
                    deviceName
                )
            )
        }
        mDataBinding.tvAdjust.onClick {
            navigateSafely(
                MainFragmentDirections.actionMainFragmentToWebViewFragment(
                    ApiConfig.checkInBaseUrl() + "checkin2/app/apply.html",
                    model,
                    mCurrentCheckInSn,
                    deviceName
                )
            )
        }
        // the door's QR code: its result comes back to onActivityResult as request 1
        val scanDoor: (View) -> Unit = {
            requestPermissionsWithTip(
                getString(R.string.permission_scan_title),
                getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                { startActivityForResult(Intent(mContext, ScannerActivity::class.java), 1) },
                { showPermissionGuide(getString(R.string.permission_scan_guide)) },
                Manifest.permission.CAMERA
            )
        }
        // The QR icon and the scan-door layout share one handler; the icon is visible only for a
        // bound device of the guard type.
        mDataBinding.ivQr.onClick(block = scanDoor)
        mDataBinding.layoutScanDoor.onClick(block = scanDoor)
        mDataBinding.tvCheckInSwitchSchedule.setOnClickListener(SchedulePageClickListener(mDataBinding.tvCheckInSwitchSchedule, 500L, this))
    }

    /**
     * Banners load separately from the record data; refreshData then starts the login chain that
     * the observers continue.
     */
    override fun loadData() {
        checkInViewModel.loadBanner(groupCode)
        refreshData()
    }

    /**
     * Only in Wi-Fi mode, and only while a non-empty list exists and location permission was not
     * refused, is the Wi-Fi check run again after a network change.
     */
    override fun onNetworkStateChanged(networkState: Int) {
        super.onNetworkStateChanged(networkState)
        if (checkInType == 1) {
            wifiList?.also {
                if (it.isEmpty() || !locationPermitted) {
                    return@also
                }

                startWifiCheckIn(it)
            }
        }
    }

    /**
     * Every observer is bound to the fragment as owner; most of them continue the chain that
     * refreshData starts.
     */
    override fun observeData() {
        checkInViewModel.bannersData.observe(this) {
            banners.clear()
            banners.addAll(it)
        }

        // A null notice and every case that fails a check below leave the normal content visible
        // and hide the maintenance layout.
        checkInViewModel.maintenanceData.observe(this) { maintenance ->
            maintenance?.apply {
                // The notice is shown to a random share of opens: it appears when a draw from 0 to
                // 1 falls below ratio, so a ratio of 0.3 shows it about three times in ten.
                val random = Random.nextDouble()
                val startTime = timeRange["start"] as Long?
                val endTime = timeRange["end"] as Long?
                val currentTime = System.currentTimeMillis()

                // The time range values are seconds and are multiplied by 1000 to compare with the
                // millisecond clock; for example start 1000 and end 2000 show the notice only
                // while the clock reads from 1 000 000 to just under 2 000 000.
                if (enabled && random < ratio && startTime != null && endTime != null) {
                    if (currentTime < endTime * 1000 && currentTime >= startTime * 1000) {
                        mStateLayout.visibility = View.GONE
                        val layout = mDataBinding.layoutMaintenance
                        layout.tvMaintenanceTitle.text = "维护公告"
                        layout.tvMaintenanceDetail.text = message
                        layout.btnRefresh.visibility = View.VISIBLE
                        layout.btnJump.visibility = View.VISIBLE
                        // The jump button's caption and link come from extProperties; the link
                        // opens in the web view fragment.
                        layout.btnJump.text = extProperties["jump_button_name"] as CharSequence?
                        val link = extProperties["jump_link"] as String?
                        if (link != null) {
                            layout.btnJump.onClick {
                                navigateSafely(
                                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                                        link,
                                        model,
                                        mCurrentCheckInSn,
                                        deviceName
                                    )
                                )
                            }
                        }
                        layout.maintenanceLayout.visibility = View.VISIBLE
                    } else {
                        mStateLayout.visibility = View.VISIBLE
                        mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
                    }
                } else {
                    mStateLayout.visibility = View.VISIBLE
                    mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
                }
            } ?: let {
                mStateLayout.visibility = View.VISIBLE
                mDataBinding.layoutMaintenance.maintenanceLayout.visibility = View.GONE
            }
        }

        // After a sign-in event, banners and the whole record chain are reloaded.
        mainViewModel.signInEvent.observe(this) {
            if (it) {
                checkInViewModel.loadBanner(groupCode)
                refreshData()
            }
        }

        // A successful login stores the check-in token and the first member's ids, then asks for
        // that member's permissions; a failure, or a success with no body, shows the error state.
        checkInViewModel.loginResultData.observe(this) {
            if (it.first) {
                it.second?.apply {
                    checkInToken = token

                    // With no member infos the chain stops here, so the page stays in its loading
                    // state.
                    if (memberInfos.isNotEmpty()) {
                        checkInMemberId = memberInfos.first().memberId
                        checkInOrgId = memberInfos.first().orgId

                        checkInViewModel.loadMemberPermission(checkInOrgId, checkInMemberId)
                    }
                } ?: let {
                    mStateLayout.showError()
                }
            } else {
                mStateLayout.showError()
            }
        }

        // When the stored token no longer checks out, the page logs in again with getUserToken;
        // otherwise it goes straight on with the stored org and member ids.
        checkInViewModel.loginCheckData.observe(this) {
            if (!it) {
                getUserToken()
            } else {
                checkInViewModel.loadMemberPermission(checkInOrgId, checkInMemberId)
            }
        }

        // The hub of the chain: it stores the roles, then starts the group-record, support-type,
        // user-record and bound-device requests, and shows the content.
        checkInViewModel.memberPermissionData.observe(this) {
            roles = it.roles

            // Only creators, super users and check-in admins load today's group totals; every
            // other member has the detail card hidden.
            if (!roles.isNullOrEmpty()) {
                if (roles!!.contains(CheckInMemberRole.CREATER.code) || roles!!.contains(
                        CheckInMemberRole.SU.code
                    ) || roles!!.contains(CheckInMemberRole.CHECKIN_ADMIN.code)
                ) {
                    checkInViewModel.loadGroupRecord(
                        hashMapOf(
                            "org_id" to checkInOrgId,
                            "day" to SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
                        )
                    )
                } else {
                    mDataBinding.layoutCheckInDetail.visibility = View.GONE
                }
            } else {
                mDataBinding.layoutCheckInDetail.visibility = View.GONE
            }

            // The check-in mode is chosen in the supportTypeData observer when this answer
            // arrives.
            checkInViewModel.loadSupportType()

            // Records are requested for the span of dayList, from its first day to its last.
            checkInViewModel.loadUserRecords(
                hashMapOf(
                    "member_id" to checkInMemberId,
                    "org_id" to checkInOrgId,
                    "start_day" to dayList.first(),
                    "end_day" to dayList.last()
                )
            )

            queryBoundDevices()

            // Content is shown without waiting for the requests above, which fill their views when
            // they answer.
            mStateLayout.showContent()
        }

        // Fills the today-summary card and makes it visible; only the admin roles above ever
        // request this data.
        checkInViewModel.groupRecordData.observe(this) { record ->
            mDataBinding.layoutCheckInDetail.visibility = View.VISIBLE
            mDataBinding.tvCheckInCount.text = "${record.checkInCount}/${record.memberCount}"
            mDataBinding.tvLate.text = record.earlyCount.toString()
            mDataBinding.tvMissCard.text = record.lateCount.toString()
        }

        // Chooses the mode in this order: Wi-Fi if its list is non-empty, else GPS if its list is
        // non-empty, else out-work if open; with none of them the mode is 0 and the locate area is
        // hidden.
        checkInViewModel.supportTypeData.observe(this) { type ->
            wifiList = type.wifiList
            gpsList = type.gpsList
            outWorkInfo = type.outWork
            isSpeedCheckIn = type.checkInSettings.isSpeedCheckIn

            // outWorkOpen is set on every answer, so a missing out-work block turns off the
            // fallback left by an earlier answer.
            type.outWork?.also {
                outWorkOpen = it.isOpen
            } ?: let {
                outWorkOpen = false
            }

            // Today's schedule is requested only when some check-in mode is available.
            if (!type.wifiList.isNullOrEmpty()) {
                startWifiCheckIn(type.wifiList!!)

                checkInViewModel.loadSchedule(
                    hashMapOf(
                        "day" to SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time),
                        "member_id" to checkInMemberId,
                        "org_id" to checkInOrgId
                    )
                )
            } else {
                if (!type.gpsList.isNullOrEmpty()) {
                    startCheckInLocate()

                    checkInViewModel.loadSchedule(
                        hashMapOf(
                            "day" to SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time),
                            "member_id" to checkInMemberId,
                            "org_id" to checkInOrgId
                        )
                    )
                } else {
                    if (type.outWork != null && type.outWork!!.isOpen) {
                        startOutWorkLocate()

                        checkInViewModel.loadSchedule(
                            hashMapOf(
                                "day" to SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time),
                                "member_id" to checkInMemberId,
                                "org_id" to checkInOrgId
                            )
                        )
                    } else {
                        checkInType = 0
                        mDataBinding.layoutLocate.visibility = View.GONE
                    }
                }
            }
        }

        // The adjust link follows canAdjust; the time text shows the shift, "休息" when scheduled
        // with no shift, or "未排班" when not scheduled.
        checkInViewModel.scheduleData.observe(this) {
            if (it.canAdjust) {
                mDataBinding.tvAdjust.visibility = View.VISIBLE
            } else {
                mDataBinding.tvAdjust.visibility = View.GONE
            }

            if (it.hasScheduled) {
                it.shiftsInfo?.also { shiftsInfo ->
                    shiftId = shiftsInfo.id

                    // Times are minutes from midnight: start 510 and end 1080 give "08:30-18:00";
                    // each range is added after a space, so two ranges read "Day: 08:30-12:00
                    // 13:30-18:00" with the shift name in front.
                    var workTime = ""
                    shiftsInfo.workTimes.forEach { time ->
                        val startHour = String.format("%02d", time.start / 60)
                        val startMinute = String.format("%02d", time.start % 60)
                        val endHour = String.format("%02d", time.end / 60)
                        val endMinute = String.format("%02d", time.end % 60)

                        workTime = "$workTime $startHour:$startMinute-$endHour:$endMinute"
                    }
                    mDataBinding.tvTime.text = "${shiftsInfo.name}:$workTime"
                } ?: let {
                    mDataBinding.tvTime.text = "休息"
                }
            } else {
                mDataBinding.tvTime.text = "未排班"
            }
        }

        // A successful status opens the result page with the server time, or with the local time
        // when the server sends none; a failure does nothing here.
        checkInViewModel.statusData.observe(this) {
            if (it.isSuccess) {
                it.checkinTime?.let { checkinTime ->
                    navigateSafely(
                        MainFragmentDirections.actionMainFragmentToCheckInResultFragment(
                            checkinTime.toLong(),
                            model,
                            mCurrentCheckInSn,
                            deviceName,
                            checkInType
                        )
                    )
                } ?: navigateSafely(
                    MainFragmentDirections.actionMainFragmentToCheckInResultFragment(
                        System.currentTimeMillis(),
                        model,
                        mCurrentCheckInSn,
                        deviceName,
                        checkInType
                    )
                )
            }
        }

        // The adapter gets the records before the list is submitted, so each day cell can find its
        // record when it binds.
        checkInViewModel.userRecordsData.observe(this) {
            dayAdapter.records = it

            dayAdapter.submitList(dayList)

            for (item in it) {
                // Only today's entry, matched by its yyyyMMdd date, fills the record line; an
                // empty record list hides it.
                if (item.checkInDate == DateFormatter.format(System.currentTimeMillis(), "yyyyMMdd")) {
                    if (item.checkInRecord.isNullOrEmpty()) {
                        mDataBinding.layoutRecord.visibility = View.GONE
                    } else {
                        mDataBinding.layoutRecord.visibility = View.VISIBLE
                        var records = ""
                        item.checkInRecord!!.forEach { originalTime ->
                            val time = DateFormatter.format(originalTime.toLong(), "HH:mm:ss")
                            records += "$time\uff0c"
                        }

                        // Each time has a separator added after it, so the last character is cut
                        // to drop the trailing one; the list here is known to be non-empty.
                        records = records.substring(0, records.length - 1)

                        mDataBinding.tvRecord.text = "\u4eca\u65e5\u8003\u52e4\uff1a" + records
                    }
                }
            }
        }

        checkInViewModel.clockTextData.observe(this) {
            mDataBinding.tvStatus.text = it
        }

        // Uses the first row as the current device, shows its name, icon and online state, and
        // requests that model's app config.
        checkInViewModel.boundDevicesData.observe(this) { boundDevices ->
            if (boundDevices.rows.isNotEmpty()) {
                model = boundDevices.rows.first().model
                // Treated as a guard only when deviceType is non-blank and equals "guard" ignoring
                // case, and only then is the QR icon shown.
                guardDevice = boundDevices.rows.first().deviceType?.takeIf { it.isNotBlank() }
                    ?.let { boundDevices.rows.first().deviceType.toString().lowercase() == "guard" } ?: false

                if (guardDevice) {
                    mDataBinding.ivQr.visibility = View.VISIBLE
                } else {
                    mDataBinding.ivQr.visibility = View.GONE
                }

                boundDevice = boundDevices.rows.first()
                mCurrentCheckInSn = boundDevices.rows.first().sn
                deviceName = boundDevices.rows.first().name
                mDataBinding.tvDeviceName.text = boundDevices.rows.first().name

                mDataBinding.ivDevice.load(boundDevices.rows.first().icon) {
                    error(R.drawable.ic_default_device)
                    placeholder(R.drawable.ic_default_device)
                }

                // The app config is requested with the role and orgType from preferences, so
                // appConfigData follows each device change.
                checkInViewModel.loadProductAppConfig(
                    model,
                    role,
                    orgType
                )

                if (boundDevices.rows.first().isOnline) {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.online)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.deep_green
                        )
                    )

                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_green_check
                        ), null, null, null
                    )
                } else {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.offline)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.disable_text_color
                        )
                    )

                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_offline
                        ), null, null, null
                    )
                }
            } else if (mCurrentCheckInSn.isNotBlank()) {
                // A query filtered by a stored sn that returns nothing clears the sn and asks once
                // more without the filter; the second empty answer stops because the sn is then
                // blank.
                mCurrentCheckInSn = ""
                queryBoundDevices()
            }
        }

        // A device chosen in the parent page replaces the current one, but only while this page is
        // resumed.
        homeViewModel.getGroupBoundDevice().observe(this) {
            if (isResumed && it != null) {
                model = it.model
                boundDevice = it
                mCurrentCheckInSn = it.sn
                deviceName = it.name
                guardDevice = it.deviceType?.takeIf { type -> type.isNotBlank() }
                    ?.let { _ -> it.deviceType.toString().lowercase() == "guard" } ?: false

                if (guardDevice) {
                    mDataBinding.ivQr.visibility = View.VISIBLE
                } else {
                    mDataBinding.ivQr.visibility = View.GONE
                }

                mDataBinding.tvDeviceName.text = it.name

                mDataBinding.ivDevice.load(it.icon) {
                    error(R.drawable.ic_default_device)
                    placeholder(R.drawable.ic_default_device)
                }

                // The same update as for the bound-device list, except that the app-config request
                // passes an extra true argument.
                checkInViewModel.loadProductAppConfig(
                    model,
                    role,
                    orgType,
                    true
                )

                if (it.isOnline) {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.online)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.deep_green)
                    )

                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_green_check), null, null, null
                    )
                } else {
                    mDataBinding.tvDeviceStatus.text = getString(R.string.offline)
                    mDataBinding.tvDeviceStatus.setTextColor(
                        ContextCompat.getColor(mContext, R.color.disable_text_color)
                    )

                    mDataBinding.tvDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(mContext, R.drawable.ic_offline), null, null, null
                    )
                }

                // Posting null consumes the value, so it is not applied again when the observer
                // fires once more; the null is skipped by the check above.
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }

        // Builds the app grid in the order of defaultCodes, keeping every product app whose
        // buttonCode equals a code and which passes the role and version checks, then appends the
        // "更多" entry.
        checkInViewModel.appConfigData.observe(this) { config ->
            val appList = ArrayList<DeviceApp>()

            config.defaultCodes.forEach { item ->
                config.productApps.forEach { product ->
                    product.appList.forEach { deviceApp ->
                        if (item == deviceApp.buttonCode) {
                            if (!roles.isNullOrEmpty()) {
                                // A code with "role=" keeps the app only if some member role is
                                // listed after it: the text is split on runs of non-digits, so
                                // "role=1,3" allows roles 1 and 3.
                                if (item.contains("role=")) {
                                    val text = item.substringAfter("role=")
                                    for (roleCode in roles!!) {
                                        if (text.split(Regex("\\D+")).contains(roleCode.toString())) {
                                            // An app with a minVersion is kept only when
                                            // VersionCompareHelper.compare gives CURRENT_BIGGER or
                                            // EQUAL; an app without one is always kept.
                                            deviceApp.minVersion?.let { minVersion ->
                                                if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compare(minVersion) ||
                                                    VersionNameCompare.EQUAL == VersionCompareHelper.compare(minVersion)
                                                ) {
                                                    appList.add(deviceApp)
                                                }
                                            } ?: let {
                                                appList.add(deviceApp)
                                            }
                                            // Stops after the first matching role, so one app is
                                            // not added twice for two matching roles.
                                            break
                                        }
                                    }
                                } else {
                                    deviceApp.minVersion?.let { minVersion ->
                                        if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compare(minVersion) ||
                                            VersionNameCompare.EQUAL == VersionCompareHelper.compare(minVersion)
                                        ) {
                                            appList.add(deviceApp)
                                        }
                                    } ?: let {
                                        appList.add(deviceApp)
                                    }
                                }
                            } else if (!item.contains("role=")) {
                                // When the member has no roles, apps whose code has a "role="
                                // condition are left out.
                                deviceApp.minVersion?.let { minVersion ->
                                    if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compare(minVersion) ||
                                        VersionNameCompare.EQUAL == VersionCompareHelper.compare(minVersion)
                                    ) {
                                        appList.add(deviceApp)
                                    }
                                } ?: let {
                                    appList.add(deviceApp)
                                }
                            }
                        }
                    }
                }
            }

            // Always the last item; the item-click handler opens the all-apps page for this
            // position.
            appList.add(
                DeviceApp(
                    "更多",
                    "更多",
                    "https://file.office-cdn.example/793a7d96a4e20efbeacba0635193e2c5",
                    "3.0",
                    "",
                    "",
                    ""
                )
            )

            deviceAppAdapter.submitList(appList)
        }

        // A posted door command that was accepted starts polling the door state while the scan
        // indicator is shown in place of the door icon.
        checkInViewModel.doorOpenedData.observe(this) {
            if (it) {
                // Reset to true before each polling run, so the end-of-polling callback can tell
                // whether any result arrived.
                isDoorOpening = true
                mDataBinding.ivDoor.visibility = View.INVISIBLE
                mDataBinding.llScan.visibility = View.VISIBLE

                // asks the door's state every 2 s until it answers (openResultData) or the time is up
                startScanCode(100, 2, {
                    // The first callback keeps the polling scope so a result can cancel it; both
                    // callbacks ask for the state of the door in qrDoor.
                    scanJob = it
                    checkInViewModel.openDoor(qrDoor)
                }, {
                    checkInViewModel.openDoor(qrDoor)
                }, {
                    // When polling ends the door icon comes back; the timeout toast appears only
                    // if no result cleared isDoorOpening.
                    mDataBinding.llScan.visibility = View.GONE
                    mDataBinding.ivDoor.visibility = View.VISIBLE
                    if (isDoorOpening) "开门超时".toast(mContext)
                })
            }
        }

        // Each handled code stops polling, shows its message and logs the scan event, with result
        // 1 for success (0) and 2 for every failure; an unlisted code leaves polling running until
        // it times out.
        checkInViewModel.openResultData.observe(this) {
            when (it) {
                0 -> {
                    isDoorOpening = false
                    "开门成功".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 1,
                            "orgId" to orgId
                        )
                    )
                }

                1 -> {
                    isDoorOpening = false
                    "请求已过期".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                2 -> {
                    isDoorOpening = false
                    "无通行权限".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                8 -> {
                    isDoorOpening = false
                    "门禁已锁定，无法控制".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                9 -> {
                    isDoorOpening = false
                    "设备系统异常，开门失败".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                -1 -> {
                    isDoorOpening = false
                    "服务器开小差了".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                -2 -> {
                    isDoorOpening = false
                    "开门超时".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }

                -3 -> {
                    isDoorOpening = false
                    "二维码扫码失败".toast(mContext)
                    scanJob?.cancel()

                    QtTrackAgent.onEventObject(
                        mContext, "app-lc-zhqd-scanopendoor", mapOf(
                            "result" to 2,
                            "orgId" to orgId
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs a workbench visit each time the page becomes visible, with the same role mapping as the
     * app clicks.
     */
    override fun onVisible() {
        super.onVisible()
        QtTrackAgent.onEventObject(
            mContext, "app-lc-user-appworktop", mapOf(
                "memberRole" to if (isSu) {
                    2
                } else {
                    if (isAdmin) {
                        3
                    } else {
                        1
                    }
                },
                "orgId" to orgId,
                "homeAppType" to 1
            )
        )
    }

    /**
     * Builds the signed check-in request for the current mode; isAuto sends it with loadStatus and
     * marks the speed check-in as done, while a manual tap uses refreshStatus.
     */
    private fun startLocating(isAuto: Boolean) {
        // The terminal id is the md5 of the OAID when one is returned, or else a random UUID
        // stored in preferences and reused on later calls.
        UMConfigure.getOaid(mContext) { oaid ->
            val id = if (!oaid.isNullOrBlank()) {
                oaid.md5()
            } else {
                if (uuid.isNullOrBlank()) {
                    uuid = UUID.randomUUID().toString()
                }
                uuid
            }
            // The request and any navigation are posted to the UI thread from inside the OAID
            // callback.
            requireActivity().runOnUiThread {
                val map = hashMapOf<String, Any>(
                    "phone_model" to DeviceInfo.phoneModel(),
                    "terminal_id" to id,
                    "org_id" to checkInOrgId,
                    "member_id" to checkInMemberId
                )

                // The current time in milliseconds serves as uid and goes into the signature, so
                // every request has a new one.
                val uid = System.currentTimeMillis().toString()

                when (checkInType) {
                    1 -> {
                        // The signature is md5(md5(uid + "-mac_address=MAC&name=SSID") +
                        // "-checkin2"), using the BSSID and SSID saved by startWifiCheckIn.
                        val temp = (uid + "-mac_address=${wifiMac}&name=${wifiName}").md5()
                        val sign = (temp + "-checkin2").md5()
                        map["checkin_type"] = "wifi"

                        map["wifi_info"] = CheckInWifiInfoRequest(wifiMac, wifiName, sign, uid)

                        if (!isAuto) {
                            checkInViewModel.refreshStatus(map)
                        } else {
                            isAutoCheckedIn = true
                            checkInViewModel.loadStatus(map)
                        }
                    }

                    2 -> {
                        // A fix older than 60 s is not used: a new fix is requested instead, and
                        // the location callback sends the check-in once it is in range.
                        if (System.currentTimeMillis() - lastLocateTime <= 60 * 1000L) {
                            val temp =
                                (uid + "-lat=${latitude}&lgt=${longitude}&location=${address}&name=${poiName}").md5()
                            val sign = (temp + "-checkin2").md5()

                            map["checkin_type"] = "gps"

                            map["gps_info"] =
                                CheckInGpsInfoRequest(latitude, longitude, address, poiName, sign, uid)

                            if (!isAuto) {
                                checkInViewModel.refreshStatus(map)
                            } else {
                                isAutoCheckedIn = true
                                checkInViewModel.loadStatus(map)
                            }
                        } else {
                            Log.e("check-in", "定位缓存超过60s,重新获取定位")
                            //超过60s进行重新定位
                            isCheckingIn = true
                            locationHelper?.startLocate(locationCallback)
                        }
                    }

                    3 -> {
                        // Out-work check-in is made on a web page, with the coordinates passed in
                        // the query and the address and name URI-encoded.
                        if (outWorkInfo != null) {
                            navigateSafely(
                                MainFragmentDirections.actionMainFragmentToWebViewFragment(
                                    ApiConfig.checkInBaseUrl() + "checkin2/app/checkin.html?longitude=" + longitude +
                                        "&latitude=" + latitude + "&address=" + Uri.encode(address) +
                                        "&name=" + Uri.encode(poiName),
                                    model,
                                    mCurrentCheckInSn,
                                    deviceName
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every status change goes through here: it sets locationEnabled, the status icon, text and
     * colours, and rebinds the hint to operateBlock, which is shown only when isShowOperate is
     * true.
     */
    private fun updateStatusView(
        isEnable: Boolean,
        statusText: String,
        isShowOperate: Boolean = false,
        operateText: String = "",
        btnText: String = "打卡",
        operateBlock: () -> Unit = {}
    ) {
        locationEnabled = isEnable

        // The hint listener is replaced on every call, so a tap always runs the action of the
        // latest status.
        mDataBinding.tvHint.onClick {
            operateBlock()
        }
        if (isEnable) {
            mDataBinding.ivCheckInStatus.load(R.drawable.ic_green_check)
            mDataBinding.tvCheckContent.text = statusText
            mDataBinding.tvCheckIn.text = btnText
            mDataBinding.tvCheckIn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mDataBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mDataBinding.ivPunch.setImageResource(R.drawable.check_in_gradual)
            mDataBinding.ivLeave.setImageResource(R.drawable.check_out_gradual)

            if (isShowOperate) {
                mDataBinding.tvHint.visibility = View.VISIBLE
                mDataBinding.tvHint.text = operateText
            } else {
                mDataBinding.tvHint.visibility = View.GONE
            }
        } else {
            mDataBinding.ivCheckInStatus.load(R.drawable.ic_warn)
            mDataBinding.tvCheckContent.text = statusText
            mDataBinding.tvCheckIn.text = btnText
            mDataBinding.ivPunch.setImageResource(R.color.fill_color)
            mDataBinding.ivLeave.setImageResource(R.color.light_grey)
            mDataBinding.tvCheckIn.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.disable_text_color
                )
            )
            mDataBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.disable_text_color
                )
            )
            if (isShowOperate) {
                mDataBinding.tvHint.visibility = View.VISIBLE
                mDataBinding.tvHint.text = operateText
            } else {
                mDataBinding.tvHint.visibility = View.GONE
            }
        }
    }

    /**
     * Logs in to the check-in service with the stored token, orgId and mSeqNo; the answer arrives
     * in loginResultData.
     */
    private fun getUserToken() {
        val param = hashMapOf(
            "sourceId" to "deli",
            "orgId" to orgId,
            "sourceToken" to token,
            "memberId" to mSeqNo
        )
        checkInViewModel.login(param)
    }

    /**
     * Enters GPS mode: it resets the help text, shows the loading animation, then locates only if
     * system location is on and permission is granted.
     */
    internal fun startCheckInLocate() {
        mDataBinding.tvHelp.visibility = View.GONE
        mDataBinding.tvHelp.text = "查看帮助"
        checkInType = 2
        mDataBinding.layoutLocate.visibility = View.VISIBLE
        mDataBinding.tvCheckContent.text = "正在获取当前位置"
        mDataBinding.tvCheckIn.text = "打卡"
        mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mContext, R.raw.ic_check_in_loading)))

        if (mContext.isLocationEnable2()) {
            // A new manager is created on every call here, unlike the out-work path, which reuses
            // an existing one.
            locationHelper = LocationManager2(mContext)
            requestPermission(
                getString(R.string.permission_location_title),
                getString(R.string.permission_location_content),
                R.mipmap.img_positioning,
                {
                    locationHelper?.startLocate(locationCallback)
                },
                {
                    showToast(getString(R.string.permission_location_guide))
                    // On a refused permission the hint and the help text both lead to a
                    // location-guide page.
                    updateStatusView(false, "获取当前位置失败", true, "查看帮助", "打卡") {
                        navigateSafely(
                            MainFragmentDirections.actionMainFragmentToWebViewFragment(
                                "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                                model,
                                mCurrentCheckInSn,
                                deviceName
                            )
                        )
                    }
                    val helpView = mDataBinding.tvHelp
                    helpView.visibility = View.VISIBLE
                    helpView.onClick { OpenLocationGuideAction(this@CheckInHomeFragment)() }
                },
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        } else {
            // With system location off the status is disabled and both the hint and the help text
            // open the location guide.
            updateStatusView(false, "系统定位开关未开启", true, "查看帮助", "打卡") {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
            val helpView = mDataBinding.tvHelp
            helpView.visibility = View.VISIBLE
            helpView.onClick {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
        }
    }

    /**
     * Enters out-work mode; it is reached directly from support type, or as the fallback from
     * Wi-Fi or out-of-range GPS when out-work is open.
     */
    internal fun startOutWorkLocate() {
        mDataBinding.tvHelp.visibility = View.GONE
        mDataBinding.tvHelp.text = "查看帮助"
        checkInType = 3
        mDataBinding.layoutLocate.visibility = View.VISIBLE
        mDataBinding.tvCheckContent.text = "正在获取当前位置"
        mDataBinding.tvCheckIn.text = "外勤打卡"
        mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mContext, R.raw.ic_check_in_loading)))

        if (mContext.isLocationEnable2()) {
            // An existing manager is reused, so a fallback from GPS keeps the one already created.
            if (locationHelper == null) {
                locationHelper = LocationManager2(mContext)
            }
            requestPermission(
                getString(R.string.permission_location_title),
                getString(R.string.permission_location_content),
                R.mipmap.img_positioning,
                {
                    locationHelper?.startLocate(locationCallback)
                },
                {
                    showToast(getString(R.string.permission_location_guide))
                    updateStatusView(false, "获取当前位置失败", true, "查看帮助", "外勤打卡") {
                        navigateSafely(
                            MainFragmentDirections.actionMainFragmentToWebViewFragment(
                                "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                                model,
                                mCurrentCheckInSn,
                                deviceName
                            )
                        )
                    }
                    val helpView = mDataBinding.tvHelp
                    helpView.visibility = View.VISIBLE
                    // After a refused permission the help text becomes a relocate action.
                    helpView.setOnClickListener(RetryClickListener(helpView, 500L, this@CheckInHomeFragment))
                    helpView.text = "重新定位"
                },
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        } else {
            updateStatusView(false, "系统定位开关未开启", true, "查看帮助", "外勤打卡") {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
            val helpView = mDataBinding.tvHelp
            helpView.visibility = View.VISIBLE
            helpView.onClick {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
        }
    }

    /**
     * Enters Wi-Fi mode: it needs system location on, Wi-Fi on and fine-location permission before
     * the connected BSSID can be compared with the configured list.
     */
    internal fun startWifiCheckIn(wifiList: List<CheckInWifiInfo>) {
        mDataBinding.tvHelp.visibility = View.GONE
        mDataBinding.tvHelp.text = "查看帮助"
        checkInType = 1
        mDataBinding.layoutLocate.visibility = View.VISIBLE
        mDataBinding.tvCheckContent.text = "正在获取手机连接 Wi-Fi"
        mDataBinding.tvCheckIn.text = "打卡"
        mDataBinding.ivCheckInStatus.load(APNGDrawable(ResourceStreamLoader(mContext, R.raw.ic_check_in_loading)))

        if (mContext.isLocationEnable2()) {
            // With Wi-Fi off the status is disabled and the page falls back to GPS, then out-work,
            // then a "重新检测" action.
            if (NetworkUtils.isWifiEnabled(mContext)) {
                requestPermission(
                    getString(R.string.permission_coarse_location_title),
                    getString(R.string.permission_coarse_location_content),
                    R.mipmap.img_positioning,
                    {
                        locationPermitted = true
                        // The BSSID is upper-cased here and when compared, so MAC case never
                        // decides a match.
                        wifiMac = NetworkUtils.getWifiBssid(mContext).uppercase()
                        wifiName = NetworkUtils.getWifiSsid(mContext)
                        for (info in wifiList) {
                            // A match enables check-in and, with speed check-in on and not yet
                            // used, submits once automatically.
                            if (info.mac.uppercase() != NetworkUtils.getWifiBssid(mContext).uppercase()) {
                                continue
                            }
                            updateStatusView(true, "已连接上打卡 WiFi")

                            if (isSpeedCheckIn && !isAutoCheckedIn) {
                                startLocating(true)
                            }
                            return@requestPermission
                        }
                        // No configured network matched: the hint offers the Wi-Fi page, then the
                        // same GPS, out-work, recheck fallback runs as when Wi-Fi is off.
                        updateStatusView(false, "未连接打卡 Wi-Fi", true, "查看考勤Wi-Fi") { OpenWifiPageAction(this@CheckInHomeFragment)() }

                        if (!gpsList.isNullOrEmpty()) {
                            startCheckInLocate()
                        } else if (outWorkOpen) {
                            startOutWorkLocate()
                        } else {
                            val helpView = mDataBinding.tvHelp
                            helpView.visibility = View.VISIBLE
                            helpView.setOnClickListener(RefreshListClickListener(helpView, 500L, this@CheckInHomeFragment))
                            helpView.text = "重新检测"
                        }
                    },
                    {
                        // Refusal is remembered so network changes stop rerunning this check.
                        locationPermitted = false
                        showToast(getString(R.string.permission_coarse_location_guide))
                        updateStatusView(false, "获取手机连接 Wi-Fi 失败")

                        val helpView = mDataBinding.tvHelp
                        helpView.visibility = View.VISIBLE
                        helpView.onClick { OpenLocationGuidePageAction(this@CheckInHomeFragment)() }
                    },
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            } else {
                updateStatusView(false, "手机未开启 Wi-Fi")
                if (!gpsList.isNullOrEmpty()) {
                    startCheckInLocate()
                } else if (outWorkOpen) {
                    startOutWorkLocate()
                } else {
                    val helpView = mDataBinding.tvHelp
                    helpView.visibility = View.VISIBLE
                    helpView.setOnClickListener(ReloadListClickListener(helpView, 500L, this@CheckInHomeFragment))
                    helpView.text = "重新检测"
                }
            }
        } else {
            updateStatusView(false, "系统定位开关未开启", true, "查看帮助", "打卡") {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
            val helpView = mDataBinding.tvHelp
            helpView.visibility = View.VISIBLE
            helpView.onClick {
                navigateSafely(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        "https://v2-eapp.office.example/checkin2/app/locationGuide.html?location=system",
                        model,
                        mCurrentCheckInSn,
                        deviceName
                    )
                )
            }
        }
    }

    /**
     * Asks for the group's devices, first page of 10, narrowed to the current sn when one is
     * stored; boundDevicesData gets the answer.
     */
    private fun queryBoundDevices() {
        val map = hashMapOf<String, Any>(
            "org_id" to orgId,
            "group_id" to groupId,
            "page" to 0,
            "size" to 10
        )
        if (mCurrentCheckInSn.isNotBlank()) {
            map["sn"] = mCurrentCheckInSn
        }
        checkInViewModel.loadBoundDevices(map)
    }

    /**
     * Handles the door scanner started with request code 1; any other request or a cancelled scan
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            val scanResult = data.getStringExtra("scan_result")
            if (!scanResult.isNullOrBlank()) {
                val result = data.getStringExtra("scan_result").toString()
                val parsed = Uri.parse(result)
                // A code is accepted only if its text contains the expected host path and
                // "/appcall", has at least two path segments that are both non-blank, and has
                // non-blank access_code and door parameters; anything else shows the scan-failed
                // toast.
                if (result.contains("office.example/d/") && result.contains("/appcall") && parsed.pathSegments.size >= 2 && !parsed.pathSegments[0].isNullOrBlank() && !parsed.getQueryParameter(
                        "access_code"
                    )
                        .isNullOrBlank() && !parsed.pathSegments[1].isNullOrBlank() && !parsed.getQueryParameter(
                        "door"
                    ).isNullOrBlank()
                ) {
                    // The second path segment and the access code are joined with "@" and hashed
                    // with md5 to make the command's access_code.
                    val imei = parsed.pathSegments[1].toString()
                    val code = parsed.getQueryParameter("access_code").toString()
                    qrDoor = parsed.getQueryParameter("door").toString()

                    checkInViewModel.postDoorCommand(qrDoor, hashMapOf("access_code" to (imei + "@" + code).md5()))
                    return
                }
                getString(R.string.scan_code_fail).toast(mContext)
            } else {
                getString(R.string.scan_code_fail).toast(mContext)
            }
        }
    }

    /**
     * Stops the clock started in initView and any location updates before the base class tears
     * down.
     */
    override fun onDestroy() {
        checkInViewModel.stopClock()
        locationHelper?.stop()
        super.onDestroy()
    }

    /**
     * A stored check-in token is checked before use; without one the page logs in at once.
     */
    private fun refreshData() {
        if (!checkInToken.isNullOrBlank()) {
            checkInViewModel.checkLogin()
        } else {
            getUserToken()
        }
    }

    /**
     * What this page's click listeners and actions read (LocationLayoutClickListener,
     * ImageNavigationClickListener, SchedulePageClickListener, and the location, location-guide and Wi-Fi
     * page actions).
     */
    fun getDeviceModel() = model
    fun getCheckInSn() = mCurrentCheckInSn
    fun getDeviceName() = deviceName
    fun getGroupId() = groupId
    fun getBoundDevice() = boundDevice

    /**
     * Logs the help event, then builds the dialog items from the member's level and shows them
     * with the loaded banners.
     */
    fun showHelpDialog() {
        QtTrackAgent.onEventObject(
            mContext,
            "app-lc-currency-userlead", mapOf(
                "homeAppType" to 1
            )
        )
        val dataList = ArrayList<HomeAppHelpData>()

        // Ordinary members get three items: their records, applications and settings.
        if (!isSu && !isAdmin) {
            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_clock_in,
                    "查看我的考勤",
                    "查看我的考勤打卡记录",
                    "去查看",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/record.html")}"
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_application_and_approval,
                    "申请与审批",
                    "进行考勤申请与审批",
                    "去查看",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/apply.html")}"
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_check_set,
                    "打卡设置",
                    "进行考勤打卡设置",
                    "去设置",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/setting.html")}"
                )
            )
        } else {
            // Managers get invite, feature values, rules, staff records and applications; orgType
            // 0 uses the add-member invite link and any other value the QR invite, and orgType 1
            // adds an upgrade item.
            val inviteLink = if (orgType == 0) "officeapp://app/org_add_member" else "officeapp://app/org_qr_code_invite"
            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_invite,
                    "邀请人员加入",
                    "邀请人员使用设备",
                    "去邀请",
                    inviteLink
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_eigenvalue,
                    "添加特征值",
                    "为员工添加指纹或人脸特征值",
                    "去添加",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.docBaseUrl()}eplus/docs/zhqd/entryeigenvalues")}"
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_set_up,
                    "设置考勤规则",
                    "设置考勤规则进行考勤打卡",
                    "去设置",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/checkinRule.html")}"
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_clock_in,
                    "查看员工打卡情况",
                    "查看员工的打卡情况",
                    "去查看",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/count.html")}"
                )
            )

            dataList.add(
                HomeAppHelpData(
                    R.drawable.ic_application_and_approval,
                    "申请与审批",
                    "进行考勤申请与审批",
                    "去查看",
                    "officeapp://app/webview?url=${URLEncoder.encode("${ApiConfig.checkInBaseUrl()}checkin2/app/apply.html")}"
                )
            )

            if (orgType == 1) {
                dataList.add(
                    HomeAppHelpData(
                        R.drawable.ic_upgradation,
                        "如何升级企业组织",
                        "升级企业组织解锁更多功能",
                        "去升级",
                        "officeapp://app/org_manager"
                    )
                )
            }
        }

        val dialog = HomeAppHelpDialog(mContext, dataList, banners)
        // Clicking an item or a banner only dismisses the dialog.
        dialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
            override fun onHomeAppItemClick(position: Int, data: HomeAppHelpData) = dialog.dismiss()
            override fun onBannerClick(position: Int, data: BannerData) = dialog.dismiss()
        }
        dialog.showPopupWindow()
    }
}
