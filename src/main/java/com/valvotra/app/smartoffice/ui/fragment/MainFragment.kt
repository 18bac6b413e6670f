/*
 * Hosts three pages in a ViewPager2 that changes only through the bottom navigation, starting on
 * the home page. A device returned from SwitchDeviceFragment is posted to the MainViewModel's
 * boundDevice. A local broadcast receiver stores a non-blank incoming message in ApiConfig and
 * then shows a message dialog. The receiver is registered in initView and unregistered in
 * onDestroy, so initView must run first or the lateinit field is unset.
 */
package com.valvotra.app.smartoffice.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.databinding.FragmentMainBinding
import com.valvotra.app.smartoffice.ui.fragment.device.SwitchDeviceFragment
import com.valvotra.app.smartoffice.ui.fragment.discovery.DiscoveryFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.mine.MineFragment
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import util.AppDialogs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主页面：底部导航切换发现、首页、我的
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * Koin-resolved lazy view model; the same instance serves createViewModel and the result
     * listener.
     */
    private val lazyViewModel = viewModel<MainViewModel>()

    private lateinit var mLocalReceiver: BroadcastReceiver

    /**
     * 在这里注册 Fragment 结果的监听
     */
    private fun setupResultListener() {
        // 监听 SwitchDeviceFragment 的结果
        setFragmentResultListener(SwitchDeviceFragment::class.java.simpleName) { _, bundle ->
            // 处理 Fragment 返回的结果
            val device = bundle.getParcelable<GroupBoundDevice>("key_select_device")
            // A missing key or null device posts nothing; postValue hands the value to observers
            // asynchronously on the main thread.
            device?.let {
                lazyViewModel.value.boundDevice.postValue(device)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupResultListener()
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }

        // A null tint list shows the menu icons in their own colors.
        mDataBinding.bottomNavigation.itemIconTintList = null
        // The item-selected listener is not attached yet, so this only highlights the item; the
        // matching page is set further down.
        mDataBinding.bottomNavigation.selectedItemId = R.id.navigation_home_page
        // Menu ids map to pages 0, 1 and 2 in the same order as createFragment. Jumping without
        // smooth scroll avoids sliding across pages. Returning true keeps the tapped item
        // selected.
        mDataBinding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_notification -> {
                    mDataBinding.viewPager.setCurrentItem(0, false)
                }

                R.id.navigation_home_page -> {
                    mDataBinding.viewPager.setCurrentItem(1, false)
                }

                R.id.navigation_user_center -> {
                    mDataBinding.viewPager.setCurrentItem(2, false)
                }
            }
            true
        }

        // Swiping is off, so the page and the selected navigation item cannot drift apart.
        mDataBinding.viewPager.isUserInputEnabled = false
        // With only three pages, this keeps every page alive once it has been created.
        mDataBinding.viewPager.offscreenPageLimit = 3
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                // getItemCount limits positions to 0..2, so the fallback branch is not reached.
                return when (position) {
                    0 -> DiscoveryFragment()
                    1 -> HomeFragment()
                    2 -> MineFragment()
                    else -> HomeFragment()
                }
            }

        }

        // Opens on the home page, matching the navigation item selected above.
        mDataBinding.viewPager.currentItem = 1


        mLocalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The action must equal the one added to the filter at registration.
                if (intent.action == "com.valvotra.app.smartoffice.message") {
                    val bundle = intent.getExtras()
                    if (bundle != null) {
                        val message = bundle.getString("msg")

                        // Null or blank messages are skipped, so no empty dialog appears.
                        if (!message.isNullOrBlank()) {

                            // The text is stored in ApiConfig before the dialog is shown.
                            ApiConfig.value.appMsg = bundle.getString("msg").toString()

                            AppDialogs.showMessageDialog(this@MainFragment)
                        }

                    }
                }
            }
        }


        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mLocalReceiver, IntentFilter().apply {
            addAction("com.valvotra.app.smartoffice.message")
        })

    }

    /**
     * Returns the lazily created instance, so the base class and this fragment share one view
     * model.
     */
    override fun createViewModel(): MainViewModel {
        return lazyViewModel.value  // 惰性初始化，第一次使用时才创建
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView, so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLocalReceiver)
    }
}
