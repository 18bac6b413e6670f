/*
 * Loads a device's app configuration through the view model, filters it on the client and shows it
 * grouped in a recycler. initData starts the load; observeData gets the result, drops apps whose
 * minimum version is above the current app version and, when a role array is passed in the
 * navigation arguments, apps whose "role=" list shares no role with it, then removes groups left
 * empty. A StateLayout wrapped around the recycler switches between loading, content and error,
 * and its retry button reloads with the same arguments. Tapping an app logs an analytics event,
 * sets the API URL to the app's url and opens a dialog with the device's model, serial and name.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DeviceApp
import com.valvotra.app.smartoffice.data.bean.HomeGroupCodeEnum
import com.valvotra.app.smartoffice.data.bean.VersionNameCompare
import com.valvotra.app.smartoffice.databinding.FragmentHomeAppCenterBinding
import com.valvotra.app.smartoffice.ui.adapter.HomeAppCenterAdapter
import com.valvotra.app.smartoffice.viewmodel.HomeAppCenterViewModel
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import config.ApiConfig
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.AppDialogs
import storage.StateFactory
import util.VersionCompareHelper

class HomeAppCenterFragment : BaseFragment<HomeAppCenterViewModel, FragmentHomeAppCenterBinding>() {

    private val viewModel: HomeAppCenterViewModel by viewModel()

    private val args: HomeAppCenterFragmentArgs by navArgs()

    /**
     * Read-only value from StateFactory with default 0, passed as the third argument on every load
     * and retry.
     */
    private val orgType: Int by StateFactory.intState(0)

    /**
     * Together with isAdmin this picks the memberRole sent on click; isSu is checked first, so it
     * wins when both are true.
     */
    private var isSu: Boolean by StateFactory.booleanState(false)

    private var isAdmin: Boolean by StateFactory.booleanState(false)

    private val orgId: String by StateFactory.stringState("")

    private val adapter by lazy { HomeAppCenterAdapter(mutableListOf()) }

    /**
     * Assigned in initView; observeData and onError use it, so neither may run before initView or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mStateLayout: StateLayout


    override fun createViewModel(): HomeAppCenterViewModel =
        viewModel

    override fun observeData() {
        // An empty productApps shows the error view, not an empty list.
        viewModel.getAppConfig().observe(this) {
            if (it.productApps.isNotEmpty()) {
                mStateLayout.showContent()
                // Keep only apps allowed for the given roles whose minimum version is met; drop empty groups
                args.appRole?.let { it1 ->
                    for (x in it.productApps.indices.reversed()) {
                        val list = ArrayList<DeviceApp>()
                        for (item in it.productApps[x].appList) {
                            // Items without "role=" in buttonCode are open to all roles and only
                            // go through the version check.
                            if (item.buttonCode.contains("role=")) {
                                val roles =
                                    item.buttonCode.substringAfter("role=")
                                // An app is kept if any role in appRoleArray appears as a whole number after
                                // "role=". The break stops at the first match, so an item is added
                                // at most once.
                                for (ite in it1.toList()) {
                                    // Whole-number match: for buttonCode "a?role=2,13" the tail
                                    // "2,13" splits into ["2","13"], so role 3 does not match "13"
                                    // but role 2 matches.
                                    if (roles.split(Regex("\\D+")).contains("$ite")) {
                                        // A null minVersion means no limit; otherwise the item is
                                        // kept only when the current version is bigger than or
                                        // equal to it.
                                        item.minVersion?.let { minVersion2 ->
                                            if (VersionNameCompare.CURRENT_BIGGER
                                                == VersionCompareHelper.compare(minVersion2)
                                                || VersionNameCompare.EQUAL
                                                == VersionCompareHelper.compare(minVersion2)
                                            ) {
                                                list.add(item)
                                            }
                                        } ?: run {
                                            list.add(item)
                                        }
                                        // Leaves the role loop once the item has been checked,
                                        // whether or not the version check added it.
                                        break
                                    }
                                }
                            } else {
                                item.minVersion?.let { minVersion2 ->
                                    if (VersionNameCompare.CURRENT_BIGGER
                                        == VersionCompareHelper.compare(minVersion2)
                                        || VersionNameCompare.EQUAL
                                        == VersionCompareHelper.compare(minVersion2)
                                    ) {
                                        list.add(item)
                                    }
                                } ?: run {
                                    list.add(item)
                                }
                            }
                        }
                        // The group's own list is replaced in place, so the object held by the
                        // LiveData is changed, not copied.
                        if (list.isNotEmpty()) {
                            it.productApps[x].appList.clear()
                            it.productApps[x].appList.addAll(list)
                        } else {
                            // Removing by index is safe here because the loop runs from the last
                            // index down, so indices not yet visited do not shift.
                            it.productApps.removeAt(x)
                        }
                    }
                } ?: run {
                    // Without a role array only the version rule applies, with the same keep,
                    // replace and remove steps.
                    for (x in it.productApps.indices.reversed()) {
                        val list = ArrayList<DeviceApp>()
                        for (item in it.productApps[x].appList) {
                            item.minVersion?.let { minVersion2 ->
                                if (VersionNameCompare.CURRENT_BIGGER
                                    == VersionCompareHelper.compare(minVersion2)
                                    || VersionNameCompare.EQUAL
                                    == VersionCompareHelper.compare(minVersion2)
                                ) {
                                    list.add(item)
                                }
                            } ?: run {
                                list.add(item)
                            }
                        }
                        if (list.isNotEmpty()) {
                            it.productApps[x].appList.clear()
                            it.productApps[x].appList.addAll(list)
                        } else {
                            it.productApps.removeAt(x)
                        }
                    }
                }
                // Receives the same productApps list that was edited in place above.
                adapter.submitList(it.productApps)
            } else {
                mStateLayout.showError()
            }
        }
    }


    override fun getLayoutId(): Int =
        R.layout.fragment_home_app_center

    override fun onError(appException: AppException) {
        super.onError(appException)
        // Any request failure reported to the base class also switches to the error view.
        mStateLayout.showError()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mDataBinding.layoutToolbar.toolbar) {
            ToolbarHelper.setup(this@HomeAppCenterFragment, this)
            ToolbarHelper.setTitle(this, context.getString(R.string.app_center), mDataBinding.layoutToolbar.titleView) { NavigationHelper.navigateUp(this@HomeAppCenterFragment) }
        }
        mStateLayout = StateLayout(mContext).wrap(mDataBinding.recycler)
        mStateLayout.errorView?.let {
            ClickThrottle.throttleClick(it, 500) {
            }
            // Retry shows loading and reloads with the same model, role and orgType; the result
            // comes back through observeData.
            ClickThrottle.throttleClick(it.findViewById<TextView>(R.id.btn_retry), 500) {
                mStateLayout.showLoading()
                viewModel.loadAppConfig(args.model, args.role, orgType)
            }
        }
        // Loading is shown before initData starts the request, and stays until observeData or
        // onError changes it.
        mStateLayout.showLoading()
        ToolbarHelper.setupRecycler(mDataBinding.recycler, adapter)
        adapter.setOnAppClickListener(object : HomeAppCenterAdapter.OnAppClickListener {
            override fun onAppClick(item: DeviceApp) {
                // Analytics role code: 2 for su, 3 for admin, 1 for everyone else.
                val role = when {
                    isSu -> 2
                    isAdmin -> 3
                    else -> 1
                }
                // The group code is compared ignoring case; CHECKIN to MEETING map to 1 through 6
                // and any other code maps to 7.
                val homeAppType = when (args.groupCode.lowercase()) {
                    HomeGroupCodeEnum.CHECKIN.code.lowercase() -> {
                        1
                    }
                    HomeGroupCodeEnum.BGDY.code.lowercase() -> {
                        2
                    }
                    HomeGroupCodeEnum.KQ.code.lowercase() -> {
                        3
                    }
                    HomeGroupCodeEnum.MJ.code.lowercase() -> {
                        4
                    }
                    HomeGroupCodeEnum.QD.code.lowercase() -> {
                        5
                    }
                    HomeGroupCodeEnum.MEETING.code.lowercase() -> {
                        6
                    }
                    else -> {
                        7
                    }
                }
                // orgId and role come from the StateFactory values, clickType from the tapped
                // item's buttonName.
                QtTrackAgent.onEventObject(mContext, "app-lc-user-appfunction", mapOf("memberRole" to role, "clickType" to item.buttonName, "orgId" to orgId, "homeAppType" to homeAppType))
                // The app's URL is set in ApiConfig before the dialog opens.
                ApiConfig.setUrl(item.url)
                AppDialogs.show(this@HomeAppCenterFragment, args.model,
                        args.sn, args.deviceName) }

        })
    }

    override fun initData() {
        // Reads orgType at call time, so its current value goes into the request.
        viewModel.loadAppConfig(args.model, args.role, orgType)
    }
}
