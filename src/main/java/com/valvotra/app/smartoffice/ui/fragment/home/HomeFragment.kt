package com.valvotra.app.smartoffice.ui.fragment.home

import adapterclick.setOnDebouncedItemClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import cn.jpush.android.api.JPushInterface
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.HomeGroupCodeEnum
import com.valvotra.app.smartoffice.data.bean.QrCodeActionType
import com.valvotra.app.smartoffice.data.bean.ScanLoginEnum
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.databinding.FragmentHomeBinding
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.ui.adapter.SwitchGroupAdapter
import com.valvotra.app.smartoffice.ui.dialog.UpgradeDialog
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.BgyDoorFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.BgyHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.EmptyHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.OthersHomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.PrintHomeFragment
import com.valvotra.app.smartoffice.viewmodel.HomeViewModel
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.petterp.floatingx.assist.FxGravity
import com.quick.qt.analytics.QtTrackAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import config.ApiConfig
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import util.DensityUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import ext.clickWithTrigger
import ext.initAdapter
import ext.navigateTo
import ext.navigateToAction
import ext.showToast
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import util.AppDialogs
import storage.AppSession
import util.BannerFilter
import helper.booleanPreference
import helper.intPreference
import helper.stringPreference
import coil.Coil
import coil.request.ImageRequest
import kotlin.random.Random
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    private var shouldNavigateInvite = false
    private var userId by stringPreference("")
    private var phone by stringPreference("")
    private var token by stringPreference("")
    private var userName by stringPreference("")
    private var orgId by stringPreference("")
    private var orgName by stringPreference("")
    private var isSu by booleanPreference(false)
    private var isAdmin by booleanPreference(false)
    private var role by stringPreference("")
    private var orgType by intPreference(0)
    private var currentPage = 0
    private var hasPrintGroup = false
    private var hasCloseAd by booleanPreference(false)
    private var privacyVersion by intPreference(0)
    private var hasAcceptPrivacy by booleanPreference(false)

    //不再提示的升级版本
    private var notShowUpgradeVersion by stringPreference("")

    //是否隐藏组织成员手机号
    private var isHideGroupMobile by booleanPreference(false)

    //打开助手
    private val hasOpenHomeHelp by booleanPreference(true)
    internal var hasCloseHomeHelpHint by booleanPreference(false)
    private var mMemberId by stringPreference("")
    private var mSeqNo by stringPreference("")
    private var originMemberId by stringPreference("")
    private var hasPendingInvites = false

    override fun createViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    private val homeViewModel: HomeViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val mainActivityViewModel: MainActivityViewModel by activityViewModel()
    private val groupAdapter: SwitchGroupAdapter by lazy {
        SwitchGroupAdapter(mutableListOf(), orgId)
    }

    private val homeHelpPopup: IFxScopeControl<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        val builder = FxScopeHelper.Builder()
        val helpView = LayoutInflater.from(mActivity).inflate(
            R.layout.layout_home_help, null
        ).apply {
            val imageView = findViewById<ImageView>(R.id.iv_help)
            val apngDrawable = APNGDrawable(
                ResourceStreamLoader(mActivity, R.raw.robot)
            )
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(apngDrawable)
                    .target(imageView)
                    .build()
            )
        }
        builder.setLayoutView(helpView)
        builder.setGravity(FxGravity.RIGHT_OR_BOTTOM)
        builder.setOnClickListener {
            refreshCurrentPage()
        }
        builder.setViewLifecycle(HelpFloatingViewCallback(this@HomeFragment))
        builder.setMargins(0f, DensityUtils.dp2px(mActivity, 40f), 0f, 0f)
        builder.build().toControl(this@HomeFragment)
    }
    private var pageFragments = ArrayList<Fragment>()
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null) {
                if (!data.getStringExtra("scan_result").isNullOrBlank()) {
                    //扫码结果
                    val map = hashMapOf("code" to data.getStringExtra("scan_result")!!)
                    homeViewModel.scanQrCode(map)
                } else
                    showToast(getString(R.string.scan_code_fail), mActivity)
            }
        }

    override fun observeData() {
        homeViewModel.getMaintenance().observe(this) { maintenance ->
            if (maintenance != null) {
                val random = Random.nextDouble()
                val startTime = maintenance.timeRange["start"] as Long?
                val endTime = maintenance.timeRange["end"] as Long?
                val currentTime = System.currentTimeMillis()

                // 时间范围以秒为单位
                if (maintenance.enabled && random < maintenance.ratio && startTime != null && endTime != null && currentTime < endTime * 1000) {
                    val isTry = currentTime < startTime * 1000
                    val dialog = MaterialDialog(mActivity)
                    dialog.customView(R.layout.dialog_one_button, noVerticalPadding = true)
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.cornerRadius(8f)
                    val view = dialog.getCustomView()
                    if (view != null) {
                        val operateView = view.findViewById<TextView>(R.id.tv_operate)
                        operateView.text = maintenance.extProperties["jump_button_name"].toString()
                        operateView.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.deep_blue
                            )
                        )
                        operateView.clickWithTrigger(500L, block = {
                            dialog.dismiss()
                            if (!isTry) {
                                requireActivity().finish()
                            }
                        })
                        view.findViewById<TextView>(R.id.tv_title).apply {
                            visibility = View.VISIBLE
                            text = "维护公告"
                        }
                        view.findViewById<TextView>(R.id.tv_content).text = maintenance.message
                    }
                    dialog.show()
                }
            }
        }
        homeViewModel.getAppUpgrade().observe(this) { upgradeInfo ->
            if (notShowUpgradeVersion != upgradeInfo.version) {
                val upgradeDialog = UpgradeDialog(
                    mActivity,
                    upgradeInfo.title,
                    upgradeInfo.version,
                    upgradeInfo.contents,
                    UpgradeDialogCallback(this@HomeFragment, upgradeInfo)
                )
                upgradeDialog.showPopupWindow()
            }
        }

        homeViewModel.getUserInfo().observe(this) { userinfo ->
            if (phone.isBlank()) {
                homeViewModel.fetchGroupInvites(userinfo.mobile)
            }
            phone = userinfo.mobile
            userName = userinfo.name
        }

        homeViewModel.getUserGroups().observe(this) { groupInfos ->
            if (groupInfos.isNotEmpty()) {
                shouldNavigateInvite = false
                groupAdapter.submitList(groupInfos)
                homeViewModel.fetchUnreadNotify(userId)
                if (phone.isNotBlank()) {
                    homeViewModel.fetchGroupInvites(phone)
                }
                if (orgId.isBlank()) {
                    val groupInfo = groupInfos.first()
                    orgId = groupInfo.orgId
                    orgName = groupInfo.orgName
                    isSu = groupInfo.isSu()
                    role = groupInfo.role
                    orgType = groupInfo.orgType
                    isAdmin = groupInfo.isAdmin()
                    mDataBinding.tvTitle.text = groupInfo.orgName
                    groupAdapter.currentOrgId = orgId
                    mMemberId = groupInfo.memberId
                    mSeqNo = groupInfo.seqNo
                    originMemberId = groupInfo.originMemberId
                    homeViewModel.fetchHomePages(orgId)
                } else {
                    var currentGroup = false
                    groupInfos.forEach {
                        if (it.orgId == orgId) {
                            isSu = it.isSu()
                            role = it.role
                            orgName = it.orgName
                            mDataBinding.tvTitle.text = it.orgName
                            orgType = it.orgType
                            isAdmin = it.isAdmin()
                            mMemberId = it.memberId
                            mSeqNo = it.seqNo
                            originMemberId = it.originMemberId
                            homeViewModel.fetchHomePages(orgId)
                            currentGroup = true
                        }
                    }
                    if (!currentGroup) {
                        AppSession.cancelJoinGroupInvite()
                        val groupInfo = groupInfos.first()
                        orgId = groupInfo.orgId
                        orgName = groupInfo.orgName
                        isSu = groupInfo.isSu()
                        role = groupInfo.role
                        orgType = groupInfo.orgType
                        isAdmin = groupInfo.isAdmin()
                        mDataBinding.tvTitle.text = groupInfo.orgName
                        groupAdapter.currentOrgId = orgId
                        mMemberId = groupInfo.memberId
                        mSeqNo = groupInfo.seqNo
                        originMemberId = groupInfo.originMemberId
                        homeViewModel.fetchHomePages(orgId)
                    }
                }
                homeViewModel.fetchBanners()

                if (!ApiConfig.pendingNotice.isNullOrBlank()) {
                    AppDialogs.show(this@HomeFragment)
                }
            } else {
                orgId = ""
                orgName = ""
                isSu = false
                role = ""
                orgType = 0
                isAdmin = false
                mDataBinding.tvTitle.text = "工作台"
                groupAdapter.currentOrgId = orgId
                mMemberId = ""
                mSeqNo = ""
                originMemberId = ""
                mDataBinding.tvTitle.text = "工作台"
                pageFragments.clear()
                pageFragments.add(EmptyHomeFragment())
                setupPager(
                    arrayListOf("空布局"), pageFragments
                )

                if (!ApiConfig.pendingNotice.isNullOrBlank()) {
                    AppDialogs.show(this@HomeFragment)
                } else {
                    shouldNavigateInvite = true
                    if (phone.isNotBlank()) {
                        homeViewModel.fetchGroupInvites(phone)
                    }
                }
            }

        }

        homeViewModel.getHomePages().observe(this) { pageLists ->
            // 设置页面数据
            homeViewModel.checkOrgJoined(orgId)
            homeViewModel.fetchGroupProp(orgId)
            if (pageLists.isNotEmpty()) {
                val pages: MutableList<String> = ArrayList()
                pageFragments.clear()
                pageLists.forEachIndexed { index, pageItem ->
                    pages.add(pageItem.groupName)

                    when (pageItem.groupCode.lowercase()) {
                        HomeGroupCodeEnum.CHECKIN.code.lowercase() -> {
                            pageFragments.add(
                                CheckInHomeFragment.newInstance(
                                    pageItem.groupId, pageItem.groupCode
                                )
                            )
                        }

                        HomeGroupCodeEnum.BGDY.code.lowercase() -> {
                            hasPrintGroup = true
                            if (ApiConfig.pendingPrintTask != null) {
                                currentPage = index
                            }
                            pageFragments.add(
                                PrintHomeFragment.newInstance(
                                    pageItem.groupId, pageItem.groupCode
                                )
                            )
                        }

                        HomeGroupCodeEnum.KQ.code.lowercase() -> {
                            pageFragments.add(
                                BgyHomeFragment.createInstance(
                                    pageItem.groupId, pageItem.groupCode
                                )
                            )
                        }

                        HomeGroupCodeEnum.MJ.code.lowercase() -> {
                            pageFragments.add(
                                BgyDoorFragment.newInstance(
                                    pageItem.groupId, pageItem.groupCode
                                )
                            )
                        }

                        else -> {
                            pageFragments.add(
                                OthersHomeFragment.newInstance(
                                    pageItem.groupId, pageItem.groupCode
                                )
                            )
                        }
                    }
                    if (!ApiConfig.targetGroupCode
                            .isNullOrBlank() && pageItem.groupCode == ApiConfig.targetGroupCode.toString()
                    ) { //跳转到指定分组
                        currentPage = index
                        ApiConfig.targetGroupCode = null
                    }
                }
                if (!ApiConfig.isHomeHelpDismissed) {
                    if (hasOpenHomeHelp) {
                        if (!hasCloseHomeHelpHint) {
                            homeHelpPopup.getView()?.findViewById<View>(R.id.tv_help_hint)
                                ?.setVisibility(View.VISIBLE)
                        } else {
                            homeHelpPopup.getView()?.findViewById<View>(R.id.tv_help_hint)
                                ?.setVisibility(View.GONE)
                        }
                        if (!homeHelpPopup.isShow()) {
                            homeHelpPopup.getContainer()?.removeAllViews()
                            try {
                                homeHelpPopup.show()
                            } catch (e: Exception) {
                                // 显示失败时忽略
                            }
                        }
                    } else {
                        homeHelpPopup.hide()
                    }
                } else {
                    homeHelpPopup.hide()
                }

                setupPager(pages, pageFragments)
            } else {
                pageFragments.clear()
                pageFragments.add(EmptyHomeFragment())
                homeHelpPopup.hide()
                setupPager(
                    arrayListOf("空布局"), pageFragments
                )
            }
            if (!hasPrintGroup && ApiConfig.pendingPrintTask != null) {
                val dialog = MaterialDialog(mActivity)
                dialog.customView(R.layout.dialog_one_button, noVerticalPadding = true)
                dialog.cancelable(false)
                dialog.lifecycleOwner(this@HomeFragment)
                dialog.cancelOnTouchOutside(false)
                dialog.cornerRadius(8f)
                val dialogView = dialog.getCustomView()
                if (dialogView != null) {
                    val operateView = dialogView.findViewById<TextView>(R.id.tv_operate)
                    operateView.text = getString(R.string.confirm)
                    operateView.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.deep_blue
                        )
                    )
                    operateView.clickWithTrigger(500L, block = {
                        dialog.dismiss()
                    })
                    dialogView.findViewById<TextView>(R.id.tv_content).text = "暂无打印机，请先绑定打印机"
                }
                dialog.show()
            }

            mDataBinding.swipeRefresh.isRefreshing = false
        }
        // 观察群组邀请信息的更新
        homeViewModel.getGroupInvites().observe(this) { invites ->
            if (invites.isNotEmpty()) {
                mainViewModel.inviteCount.postValue(invites.size)
                mDataBinding.ivTitleRedPoint.visibility = View.VISIBLE
                hasPendingInvites = true
                mDataBinding.tvGroupInviteNumber.apply {
                    visibility = View.VISIBLE
                    setText(invites.size.toString())
                }
                if (shouldNavigateInvite) {
                    navigateToAction(R.id.action_mainFragment_to_groupInviteFragment)
                }
            } else {
                hasPendingInvites = false
                if (mDataBinding.ivTitleRedPoint.visibility != View.VISIBLE) {
                    mDataBinding.ivTitleRedPoint.visibility = View.GONE
                }
                mDataBinding.tvGroupInviteNumber.visibility = View.GONE
            }
        }
        homeViewModel.getGroupProp().observe(this) {
            isHideGroupMobile = it.isHideMobile
        }
        homeViewModel.getOrgJoined().observe(this) {
            hasCloseAd = it
        }
        homeViewModel.getScanResult().observe(this) { res ->
            val codeType = res.codeType
            if (codeType == QrCodeActionType.ORG_INVITATION.action) {
                navigateTo(
                    MainFragmentDirections.toJoinGroup(
                        res.codeParam["token"].toString(),
                        res.codeParam["org_name"].toString(),
                        res.codeParam["org_id"].toString(),
                        res.codeParam["admin_id"].toString(),
                        res.codeParam["dept_id"].toString()
                    )
                )
            } else if (codeType == QrCodeActionType.DEVICE.action) {
                val deviceNo = res.codeParam["device_sn"] as String?
                val deviceType = res.codeParam["model"] as String?
                val deviceAction = res.codeParam["action"] as String?
                if (!deviceAction.isNullOrEmpty() && deviceAction == "login") {
                    navigateTo(
                        MainFragmentDirections.toWebLogin(
                            ScanLoginEnum.DEVICE.code, res
                        )
                    )
                } else if (!deviceNo.isNullOrBlank() && !deviceType.isNullOrBlank()) {
                    navigateTo(
                        MainFragmentDirections.toDeviceDetail(
                            deviceType, deviceNo
                        )
                    )
                } else {
                    showToast(getString(R.string.scan_code_fail), mActivity)
                }
            } else if (codeType == QrCodeActionType.TEXT.action) {
                showToast(getString(R.string.scan_code_fail), mActivity)
            } else if (codeType == QrCodeActionType.WEB_LOGIN.action) {
                navigateTo(
                    MainFragmentDirections.toWebLogin(
                        ScanLoginEnum.WEB.code, res
                    )
                )
            } else if (codeType == QrCodeActionType.APP_LOGIN.action) {
                navigateTo(
                    MainFragmentDirections.toWebLogin(
                        ScanLoginEnum.APP.code, res
                    )
                )
            } else
                showToast(getString(R.string.scan_code_fail), mActivity)
        }

        homeViewModel.getBanners().observe(this) { banners ->
            val validBanners = BannerFilter.filter(banners)
            if (validBanners.isNotEmpty()) {
                mDataBinding.banner.apply {
                    setPageTransformer(AlphaPageTransformer())
                    setAdapter(object : BannerImageAdapter<BannerData>(BannerFilter.filter(validBanners)) {
                        override fun onBindView(
                            holder: BannerImageHolder, data: BannerData, position: Int, size: Int
                        ) {
                            Coil.imageLoader(holder.imageView.context).enqueue(
                                ImageRequest.Builder(holder.imageView.context)
                                    .data(data.imgUrl)
                                    .target(holder.imageView)
                                    .build()
                            )
                        }
                    })
                    setOnBannerListener { data, _ ->
                        navigateTo(MainFragmentDirections.toWebView((data as BannerData).jumpLink.orEmpty()))
                    }
                    addBannerLifecycleObserver(this@HomeFragment)
                    setIndicator(CircleIndicator(mActivity))
                }
            }
        }
        mainViewModel.boundDevice.observe(this) {
            homeViewModel.getGroupBoundDevice().postValue(it)
        }
        //设置未读状态
        homeViewModel.getUnreadNotify().observe(this) {
            var unReadCount = 0
            it.global.values.forEach { unReadGlobal ->
                unReadCount += unReadGlobal
            }
            it.orgs.forEach { orgUnRead ->
                if (orgUnRead.orgId == orgId) {
                    orgUnRead.counts.values.forEach { orgRead ->
                        unReadCount += orgRead
                    }
                }
            }
            //未读红点显示
            var hasUnread = false

            if (it.orgs.isNotEmpty()) {
                hasUnread = true
                groupAdapter.items.forEach { unReadGroup -> //重置未读
                    unReadGroup.isChecked = false
                }
                it.orgs.forEach { orgUnRead ->
                    groupAdapter.items.forEach { groupInfo ->
                        if (orgUnRead.orgId == groupInfo.orgId) {
                            groupInfo.isChecked = true
                        }
                    }
                }
            } else
                groupAdapter.items.forEach { unReadGroup -> //重置未读
                    unReadGroup.isChecked = false
                }
            groupAdapter.notifyDataSetChanged()
            if (unReadCount == 0) {
                mDataBinding.tvMessageUnreadNumber.visibility = View.GONE
            } else {
                mDataBinding.tvMessageUnreadNumber.apply {
                    visibility = View.VISIBLE
                    setText("$unReadCount")
                }
            }
            //若有未读或有邀请加入组织，则需要显示消息未读
            if (hasUnread || hasPendingInvites) {
                mDataBinding.ivTitleRedPoint.visibility = View.VISIBLE
            } else {
                mDataBinding.ivTitleRedPoint.visibility = View.GONE
            }
        }
        mainActivityViewModel.permissionGranted.observe(this) {
            if (it) {
                if (hasOpenHomeHelp) {
                    if (!hasCloseHomeHelpHint) {
                        homeHelpPopup.getView()?.findViewById<View>(R.id.tv_help_hint)
                            ?.setVisibility(View.VISIBLE)
                    } else {
                        homeHelpPopup.getView()?.findViewById<View>(R.id.tv_help_hint)
                            ?.setVisibility(View.GONE)
                    }
                    if (!homeHelpPopup.isShow())
                        homeHelpPopup.show()
                } else {
                    homeHelpPopup.hide()
                }
            }
        }
        //获取隐私信息版本
        homeViewModel.getPrivacyVersion().observe(this) {
            if (privacyVersion != 0 && privacyVersion < it.version) {
                hasAcceptPrivacy = false
            }
            privacyVersion = it.version
        }
    }

    private fun setupPager(titles: List<String>, e: List<Fragment>) {
        mDataBinding.magicIndicator.apply {
            navigator = CommonNavigator(mActivity).apply {
                isReselectWhenLayout = false
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = titles.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            text = titles[index]
                            normalColor = Color.GRAY
                            selectedColor = ContextCompat.getColor(context, R.color.deep_blue)
                            setOnClickListener {
                                mDataBinding.viewPager.currentItem = index
                            }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            setColors(ContextCompat.getColor(context, R.color.deep_blue))
                        }
                    }
                }
            }
        }
        // 设置 ViewPager2 适配器
        mDataBinding.viewPager.apply {
            offscreenPageLimit = e.size
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun getItemCount(): Int = e.size
                override fun createFragment(position: Int): Fragment = e[position]
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mDataBinding.magicIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                    mDataBinding.magicIndicator.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    mDataBinding.magicIndicator.onPageSelected(position)

                }
            })
        }
        if (titles.size == 1) {
            mDataBinding.magicIndicator.visibility = View.GONE
        } else
            mDataBinding.magicIndicator.visibility = View.VISIBLE
        mDataBinding.viewPager.setCurrentItem(currentPage)
    }


    /**
     * 已登录时加载组织和用户信息，否则提示重新登录
     */
    fun checkLoginAndLoad() {
        if (userId.isNotBlank()) {
            homeViewModel.loadUserGroups(userId, false)

            JPushInterface.setAlias(
                mActivity, java.util.Random().nextInt(), "eplus_app_$userId"
            )

            homeViewModel.fetchUserInfo(userId)
        } else {
            val dialog = MaterialDialog(mActivity)
            dialog.customView(R.layout.dialog_one_button, noVerticalPadding = true)
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            dialog.cornerRadius(8f)
            val view = dialog.getCustomView()
            if (view != null) {
                val operateView = view.findViewById<TextView>(R.id.tv_operate)
                operateView.text = getString(R.string.confirm)
                operateView.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.deep_blue
                    )
                )
                operateView.clickWithTrigger(500L, block = {
                    token = ""
                    userId = ""
                    dialog.dismiss()
                })
                view.findViewById<TextView>(R.id.tv_content).text = "您登录的账号已失效，请重新登录"
            }
            dialog.show()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mDataBinding.swipeRefresh.isRefreshing) {
            mDataBinding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onVisible() {
        super.onVisible()
        QtTrackAgent.onProfileSignIn(userId)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDataBinding.tvTitle.clickWithTrigger(500L, block = {
            mDataBinding.drawerLayout.openDrawer(Gravity.START)
        })

        mDataBinding.ivHomeMessage.clickWithTrigger(500L, block = {
            navigateTo(MainFragmentDirections.toMsgNotify())
        })

        mDataBinding.swipeRefresh.apply {
            setTouchSlop(200)
            setDistanceToTriggerSync(200)
            setOnRefreshListener {
                setColorSchemeResources(R.color.deep_blue)
                homeViewModel.loadUserGroups(userId, false) // 刷新组数据
            }
        }


        mDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> // 检查是否滚动到顶部
            mDataBinding.swipeRefresh.isEnabled =
                verticalOffset >= 0 && !mDataBinding.drawerLayout.isOpen
        })

        mDataBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                mDataBinding.swipeRefresh.isEnabled = false
            }

            override fun onDrawerClosed(drawerView: View) {
                mDataBinding.swipeRefresh.isEnabled = true
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        mDataBinding.recyclerGroup.initAdapter(groupAdapter)
        groupAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            AppSession.cancelJoinGroupInvite()
            mainViewModel.bindingInProgress.postValue(true)
            currentPage = 0
            val groupInfo = adapter.items[position] as UserGroupInfo
            orgId = groupInfo.orgId
            orgName = groupInfo.orgName
            orgType = groupInfo.orgType
            isSu = groupInfo.isSu()
            isAdmin = groupInfo.isAdmin()
            role = groupInfo.role
            mMemberId = groupInfo.memberId
            mSeqNo = groupInfo.seqNo
            originMemberId = groupInfo.originMemberId
            groupAdapter.currentOrgId = groupInfo.orgId
            mDataBinding.tvTitle.text = orgName
            mDataBinding.drawerLayout.closeDrawer(Gravity.START)
            adapter.notifyDataSetChanged()
            homeViewModel.fetchHomePages(orgId, false)
            homeViewModel.fetchUnreadNotify(userId)
        }


        mDataBinding.tvGroupInvite.clickWithTrigger(500L, block = {
            navigateTo(MainFragmentDirections.toGroupInvite())
        })
        mDataBinding.tvMyGroup.clickWithTrigger(500L, block = {
            navigateTo(MainFragmentDirections.toGroupManager())
        })
        mDataBinding.ivHomeAdd.clickWithTrigger(500L, block = {
            scanLauncher.launch(Intent(mActivity, ScannerActivity::class.java))
        })

        mDataBinding.banner.apply {
            setAdapter(object : BannerImageAdapter<Int>(arrayListOf(R.mipmap.default_banner)) {
                override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                    holder.imageView.setImageResource(data)
                }
            })
            setOnBannerListener { _, _ ->
                navigateTo(
                    MainFragmentDirections.toWebView(
                        ApiConfig.baseUrl + "eplus/docs"
                    )
                )
            }
            addBannerLifecycleObserver(this@HomeFragment)
        }
        mDataBinding.tvTitle.text = "工作台"
        pageFragments.clear()
        pageFragments.add(EmptyHomeFragment())
        setupPager(
            arrayListOf("空布局"), pageFragments
        )
    }


    override fun initData() {
        //获取维护公告信息
        homeViewModel.fetchMaintenance()

        checkLoginAndLoad()
        homeViewModel.fetchPrivacyVersion()

        if (!ApiConfig.hasCheckedUpgrade) {
            homeViewModel.checkAppUpgrade("3.0.3")
            ApiConfig.hasCheckedUpgrade = true
        }
    }

    internal fun dismissHomeHelp() {
        ApiConfig.isHomeHelpDismissed = true
        homeHelpPopup.hide()
    }

    private fun refreshCurrentPage() {
        if (pageFragments.size > currentPage) {
            hasCloseHomeHelpHint = true
            homeHelpPopup.getView()?.findViewById<View>(R.id.tv_help_hint)
                ?.setVisibility(View.GONE)
            val any = pageFragments[currentPage]
            when (any) {
                is CheckInHomeFragment -> {
                    any.showHelpDialog()
                }

                is BgyDoorFragment -> {
                    any.showHelpDialog()
                }

                is BgyHomeFragment -> {
                    any.showHelpDialog()
                }

                is OthersHomeFragment -> {
                    any.showHelpDialog()
                }

                is PrintHomeFragment -> {
                    any.showHelpDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //状态栏设置
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            titleBarMarginTop(mDataBinding.appBarLayout)
            statusBarDarkFont(true)
            init()
        }
        homeViewModel.fetchUnreadNotify(userId)

    }

    /** The upgrade dialog's "do not remind me" choice: that version is not offered again. */
    fun applyNotShowUpgradeVersion(version: String) {
        notShowUpgradeVersion = version
    }
}
