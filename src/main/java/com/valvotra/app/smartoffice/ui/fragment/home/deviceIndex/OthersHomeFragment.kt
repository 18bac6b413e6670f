/*
 * Shows the home page for one group of bound devices, where the group code picks the open-app
 * button, the tracking type and the banner slot. loadData starts three loads on the view model:
 * maintenance, banners and the first device page. The first device in that page fills the name,
 * icon and status, and triggers the app-config load. The app-config observer filters apps by
 * minimum version, appends a trailing "more" entry and fills a 4-column grid. A device pushed
 * through the parent's HomeViewModel overrides the shown one. The fields model, sn, name and
 * device hold the current device, and every click handler reads them at click time.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import util.AppDialogs
import storage.StateFactory
import util.VersionCompareHelper
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.data.bean.HomeGroupCodeEnum
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare
import com.valvotra.app.smartoffice.databinding.FragmentOthersHomeBinding
import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter
import com.valvotra.app.smartoffice.ui.dialog.HomeAppHelpDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.OthersHomeViewModel
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import h5.clickRegex
import java.net.URLEncoder
import java.util.Locale
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.ApiConfig
import util.NavigationHelper
import y6.bind
import y6.throttleClick

class OthersHomeFragment : BaseFragment<OthersHomeViewModel, FragmentOthersHomeBinding>() {
    /**
     * Wraps layoutContent in initView. Maintenance mode hides it, and the app-config observer
     * calls showContent on it.
     */
    private lateinit var mStateLayout: StateLayout
    /**
     * Set by both device observers. It stays null until a device arrives, and it is passed as-is
     * to the switch-device screen.
     */
    private var device: GroupBoundDevice? = null

    private var groupId = ""
    private var groupCode = ""
    private val orgId by StateFactory.stringState("")
    private val orgType by StateFactory.intState(0)
    private val role by StateFactory.stringState("")
    /**
     * isSu and isAdmin make up memberRole in analytics (2 if su, else 3 if admin, else 1). They
     * also decide who may open device info and which help items show.
     */
    private val isSu by StateFactory.booleanState(false)
    private val isAdmin by StateFactory.booleanState(false)
    /**
     * model, sn and name start empty and are overwritten by each device emission. Handlers that
     * fire before any device loads send these empty strings.
     */
    private var model = ""
    private var sn = ""
    private var name = ""
    /**
     * Defaults to 7 and is changed to 6 for the meeting group or 5 for the QD group in initView.
     * Every analytics event reports it.
     */
    private var homeAppType = 7
    /**
     * Refilled on each banner emission and handed to the help dialog when it opens.
     */
    private val bannerList = arrayListOf<BannerData>()

    override fun createViewModel(): OthersHomeViewModel = othersViewModel

    private val othersViewModel by viewModel<OthersHomeViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment needs a parent and shares the instance with
     * its siblings.
     */
    private val homeViewModel by viewModels<HomeViewModel>({ requireParentFragment() })
    private val mainViewModel by activityViewModel<MainActivityViewModel>()
    /**
     * Starts empty. Its list is replaced only by the app-config observer.
     */
    private val adapter: HomeDeviceAppAdapter by lazy { HomeDeviceAppAdapter(arrayListOf()) }

    override fun getLayoutId() = R.layout.fragment_others_home

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments both values stay empty, so the when below falls to else and hides the
        // open-app layout.
        arguments?.let {
            groupId = it.getString("groupId", "")
            groupCode = it.getString("groupCode", "")
        }
        mStateLayout = StateLayout(mContext).wrap(mDataBinding.layoutContent)

        // Both sides are lowercased with Locale.ROOT, so the match ignores case: "Meeting" and
        // "MEETING" pick the same branch.
        when (groupCode.lowercase(Locale.ROOT)) {
            HomeGroupCodeEnum.MEETING.code.lowercase(Locale.ROOT) -> {
                homeAppType = 6
                mDataBinding.tvDeviceStatus.visibility = View.VISIBLE
                mDataBinding.layoutOpenApp.visibility = View.VISIBLE
                // The lambda reads model, sn and name when tapped, not when set up, so it always
                // opens the page for the latest device.
                mDataBinding.layoutOpenApp.throttleClick(500L) {
                    val navDirections =
                        MainFragmentDirections.toWebView(
                            url = ApiConfig.getMeetTcTvWeb(),
                            model = model,
                            sn = sn,
                            deviceName = name,
                        )
                    NavigationHelper.navigate(this, navDirections)
                }
            }

            HomeGroupCodeEnum.QD.code.lowercase(Locale.ROOT) -> {
                homeAppType = 5
                mDataBinding.tvDeviceStatus.visibility = View.GONE
                mDataBinding.layoutOpenApp.visibility = View.VISIBLE
                mDataBinding.layoutOpenApp.throttleClick(500L) {
                    val navDirections =
                        MainFragmentDirections.toWebView(
                            url = ApiConfig.getQdTvWeb(),
                            model = model,
                            sn = sn,
                            deviceName = name,
                        )
                    NavigationHelper.navigate(this, navDirections)
                }
            }

            else -> mDataBinding.layoutOpenApp.visibility = View.GONE
        }
        mDataBinding.recyclerAllApp.bind(GridLayoutManager(mContext, 4), adapter)
        // Lets the user retry the maintenance check from the maintenance screen.
        mDataBinding.maintenanceBinding.btnRefresh.throttleClick(500L) {
            othersViewModel.loadMaintenance(groupCode = groupCode)
        }
        // The last item is always the "more" entry appended by the app-config observer, and every
        // other position is cast to DeviceApp. With 5 apps plus "more", the size is 6 and position
        // 5 opens the app center.
        adapter.clickRegex(throttleMs = 500L) { adapter, _, position ->
            if (position == (adapter.items.size - 1)) {
                //更多
                val navDirections =
                    MainFragmentDirections.toHomeAppCenter(model, sn, name, role, null, groupCode)
                NavigationHelper.navigate(this, navDirections)
            } else {

                // memberRole puts su ahead of admin, so a user flagged as both reports 2.
                QtTrackAgent.onEventObject(
                    mContext, "app-lc-user-appfunction", mapOf(
                        "memberRole" to (if (isSu) 2 else if (isAdmin) 3 else 1),
                        "clickType" to (adapter.items[position] as DeviceApp).buttonName,
                        "orgId" to orgId,
                        "homeAppType" to homeAppType,
                    )
                )
                // Hands the app URL to ApiConfig, then shows the open-app dialog for the current
                // device.
                ApiConfig.openUri((adapter.items[position] as DeviceApp).url)
                AppDialogs.openApp(this, model, sn, name)
            }
        }
        mDataBinding.ivDeviceSwitch.throttleClick(500L) {
            val navDirections = MainFragmentDirections.toSwitchDevice(
                sn = sn,
                groupId = groupId,
                device = device
            )
            NavigationHelper.navigate(this, navDirections)
        }

        mDataBinding.layoutDeviceInfo.throttleClick(500L) {
            // For users who are neither su nor admin, tapping the device info does nothing.
            if (isSu || isAdmin) {
                val navDirections = MainFragmentDirections.toDeviceInfo(
                    model = model,
                    sn = sn,
                )
                NavigationHelper.navigate(this, navDirections)
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Same role mapping as the app-click event: 2 for su, 3 for admin, otherwise 1.
        val memberRole = if (isSu) 2 else if (isAdmin) 3 else 1
        QtTrackAgent.onEventObject(
            mContext, "app-lc-user-appworktop", mapOf(
                "memberRole" to memberRole,
                "orgId" to orgId,
                "homeAppType" to homeAppType,
            )
        )
    }

    override fun observeData() {
        othersViewModel.banners.observe(this) {
            // Clears before adding, so each emission replaces the list instead of growing it.
            bannerList.clear()
            bannerList += it
        }
        othersViewModel.maintenance.observe(this) {
            if (it != null) {
                // Random.nextDouble is in [0, 1), so the notice shows with probability ratio. A
                // ratio of 0.3 shows it about 30% of the time, a ratio of 1 or more always passes
                // this test, and 0 or less never does. Each emission draws again.
                val random = Random.nextDouble()
                // The casts need Long or null values; any other type throws. The window values are
                // seconds, compared against milliseconds.
                val start = it.timeRange["start"] as Long?
                val end = it.timeRange["end"] as Long?
                val currentTime = System.currentTimeMillis()
                // The window includes start and excludes end. With start 1000 and end 2000,
                // notices show for currentTime from 1,000,000 up to but not including 2,000,000
                // ms.
                val isInMaintenance = it.enabled
                        && (random < it.ratio)
                        && start != null
                        && end != null
                        && currentTime < end * 1000
                        && currentTime >= start * 1000
                if (isInMaintenance) {
                    // Hides the normal content so that only the maintenance layout shows.
                    mStateLayout.visibility = View.GONE

                    mDataBinding.maintenanceBinding.tvMaintenanceTitle.text = "维护公告"
                    mDataBinding.maintenanceBinding.tvMaintenanceDetail.text = it.message

                    mDataBinding.maintenanceBinding.btnRefresh.visibility = View.VISIBLE
                    mDataBinding.maintenanceBinding.btnJump.visibility = View.VISIBLE
                    // The button text comes from extProperties and is null if that key is absent.
                    mDataBinding.maintenanceBinding.btnJump.text =
                        it.extProperties["jump_button_name"] as CharSequence?
                    val jumpLink = it.extProperties["jump_link"] as String?
                    if (jumpLink != null) {
                        // Only set when jumpLink is non-null. With no link, no new listener is
                        // attached.
                        mDataBinding.maintenanceBinding.btnJump.throttleClick(500L) {
                            val navDirections = MainFragmentDirections.toWebPage(
                                jumpLink
                            )
                            NavigationHelper.navigate(this@OthersHomeFragment, navDirections)
                        }
                    }
                    mDataBinding.maintenanceBinding.maintenanceLayout.visibility = View.VISIBLE
                } else {
                    // Outside maintenance, or when it is disabled, the normal content returns and
                    // the notice is hidden.
                    mStateLayout.visibility = View.VISIBLE
                    mDataBinding.maintenanceBinding.maintenanceLayout.visibility = View.GONE
                }
            } else {
                mStateLayout.visibility = View.VISIBLE
                mDataBinding.maintenanceBinding.maintenanceLayout.visibility = View.GONE
            }
        }
        // Only the first row is used. An empty page leaves the current device and views unchanged.
        othersViewModel.devicePage.observe(this) { it ->
            if (it.rows.isNotEmpty()) {
                val device = it.rows.first()
                model = device.model
                sn = device.sn
                this.device = device
                name = device.name
                mDataBinding.tvDeviceName.text = device.name
                mDataBinding.ivDevice.load(device.icon) {
                    placeholder(R.drawable.ic_default_device)
                    error(R.drawable.ic_default_device)
                }

                // Calls the three-argument form, while the group-bound path below passes true as a
                // fourth argument. Both reuse role and orgType.
                othersViewModel.loadAppConfig(model, role, orgType)
                // Online shows green text with a check icon. Offline shows disabled-colour text
                // with an offline icon, set as the start drawable.
                if (device.isOnline) {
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
            }
        }
        // Handles a device only while resumed. Nulls are skipped, which also ignores the reset
        // posted below.
        homeViewModel.getGroupBoundDevice().observe(this) {
            if (isResumed && it != null) {
                // Mirrors the device-page handling, so the most recent of the two sources decides
                // what is shown and what the click handlers use.
                model = it.model
                sn = it.sn
                this.device = it
                name = it.name
                mDataBinding.tvDeviceName.text = it.name
                mDataBinding.ivDevice.load(it.icon) {
                    placeholder(R.drawable.ic_default_device)
                    error(R.drawable.ic_default_device)
                }
                othersViewModel.loadAppConfig(model, role, orgType, true)
                if (it.isOnline) {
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
                // Resets the shared value so that this device is handled once. postValue delivers
                // the null later on the main thread, where the null check above ignores it.
                homeViewModel.getGroupBoundDevice().postValue(null)
            }
        }
        // Output order follows defaultCodes first, then productApps, then each appList. A code
        // that matches apps in several product lists is added once per match.
        othersViewModel.appConfig.observe(this) { config ->
            val defaultApps = arrayListOf<DeviceApp>()
            config.defaultCodes.forEach { code ->
                config.productApps.forEach { productApp ->
                    productApp.appList.forEach { app ->
                        if (code == app.buttonCode) {
                            val minVersion = app.minVersion
                            if (minVersion != null) {
                                // Keeps the app when the current version is bigger than or equal
                                // to minVersion. An app without minVersion is always kept.
                                if (VersionNameCompare.CURRENT_BIGGER == VersionCompareHelper.compareWithCurrent(
                                        minVersion
                                    )
                                    ||
                                    VersionNameCompare.EQUAL == VersionCompareHelper.compareWithCurrent(minVersion)
                                ) {
                                    defaultApps += app
                                }
                            } else {
                                defaultApps += app
                            }
                        }
                    }
                }
            }
            //加个更多
            defaultApps += DeviceApp(
                "更多",
                "更多",
                "https://static.example/793a7d96a4e20efbeacba0635193e2c5",
                "3.0",
                "",
                "",
                ""
            )

            // Submits the filtered apps plus "more" and switches the state layout to content. Even
            // an empty config therefore shows a grid holding just "more".
            adapter.submitList(defaultApps)
            mStateLayout.showContent()
        }

        mainViewModel.tabVisible.observe(this) {
            if (it) {
                // Checks maintenance again each time the tab becomes visible, so a window that
                // opens or closes while the app runs takes effect.
                othersViewModel.loadMaintenance(groupCode = groupCode)
            }
        }
    }

    /**
     * Loads maintenance, banners and the device page in that order. The app config waits for the
     * device page, because it needs the model.
     */
    override fun loadData() {
        othersViewModel.loadMaintenance(groupCode = groupCode)
        // 加载横幅配置
        val placeId = when (groupCode.lowercase(Locale.ROOT)) {
            HomeGroupCodeEnum.MEETING.code.lowercase(Locale.ROOT) -> {
                "eplus3_tutor_emeet"
            }

            HomeGroupCodeEnum.QD.code.lowercase(Locale.ROOT) -> {
                "eplus3_tutor_sign"
            }

            else -> ""
        }
        // A group code other than meeting or QD requests banners with an empty place id.
        othersViewModel.loadBanners(placeId)

        //加载设备列表
        val params = hashMapOf<String, Any>(
            "org_id" to orgId,
            "group_id" to groupId,
            //取第一页数据
            "page" to 0,
            "size" to 10,
        )

        // Asks for page 0 with size 10, though the observer reads only the first row.
        othersViewModel.loadDevicePage(params)
    }

    /**
     * Admins and su users get three entries (invite, device management, docs); everyone else gets
     * only the docs entry.
     */
    fun showHelpDialog() {
        QtTrackAgent.onEventObject(
            mContext, "app-lc-currency-userlead", mapOf(
                "homeAppType" to homeAppType,
            )
        )
        val data = arrayListOf<HomeAppHelpData>()
        if (isSu || isAdmin) {
            // An orgType of 0 links to adding members directly. Any other value links to the
            // QR-code invite.
            val jumpLink = when (orgType) {
                0 -> {
                    "delieplus://app/org_add_member"
                }

                else -> "delieplus://app/org_qr_code_invite"
            }
            data += HomeAppHelpData(
                icon = R.drawable.ic_invite,
                title = "邀请人员加入",
                content = "邀请人员使用设备",
                operateText = "去邀请",
                jumpLink = jumpLink,
            )
            data += HomeAppHelpData(
                icon = R.drawable.ic_equipment_manage,
                title = "如何管理设备",
                content = "修改设备或配置网络",
                operateText = "去设置",
                jumpLink = "delieplus://app/org_device_manager",
            )
            // The docs URL is URL-encoded so that it travels intact as the url query parameter of
            // the in-app webview link.
            data += HomeAppHelpData(
                icon = R.drawable.ic_document,
                title = "优办使用文档",
                content = "快速了解优办3.0",
                operateText = "去查看",
                jumpLink = "delieplus://app/webview?url=${URLEncoder.encode(ApiConfig.getWebBaseUrl() + "eplus/docs")}",
            )
        } else {
            data += HomeAppHelpData(
                icon = R.drawable.ic_document,
                title = "优办使用文档",
                content = "快速了解优办3.0",
                operateText = "去查看",
                jumpLink = "delieplus://app/webview?url=${URLEncoder.encode(ApiConfig.getWebBaseUrl() + "eplus/docs")}",
            )
        }

        // Passes bannerList as filled by the latest banner emission. It is empty if banners have
        // not loaded yet.
        val helpDialog = HomeAppHelpDialog(mContext, data, bannerList)
        helpDialog.listener = object : HomeAppHelpDialog.HomeAppItemClickListener {
            // Dismisses the dialog, reports the campaign and place ids through requestHomeData,
            // then opens the banner link along with the open-app dialog.
            override fun onBannerClick(position: Int, data: BannerData) {
                helpDialog.dismiss()
                val params = hashMapOf(
                    "campaign_id" to data.campaignId,
                    "place_id" to data.placeId
                )
                othersViewModel.requestHomeData(params)
                ApiConfig.openUri(data.jumpLink)
                AppDialogs.openApp(this@OthersHomeFragment, model, sn, name)
            }

            // Dismisses the dialog, then opens the item's app link and shows the open-app dialog
            // for the current device.
            override fun onHomeAppItemClick(position: Int, data: HomeAppHelpData) {
                helpDialog.dismiss()
                ApiConfig.openUri(data.jumpLink)
                AppDialogs.openApp(this@OthersHomeFragment, model, sn, name)
            }
        }
        helpDialog.showPopupWindow()
    }

    companion object {
        /**
         * @param groupId 将绑定设备划分为不同的群组
         * @param groupCode 会议智能屏，签到屏
         */
        fun newInstance(
            groupId: String,
            groupCode: String,
        ) = OthersHomeFragment().apply {
            // These keys must match the ones read in initView. Otherwise both values fall back to
            // empty strings.
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putString("groupCode", groupCode)
            }
        }
    }
}
