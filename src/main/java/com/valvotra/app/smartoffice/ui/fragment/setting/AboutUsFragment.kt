/*
 * Shows the about screen: a toolbar whose back button pops the navigation stack, a fixed version
 * label, and a click handler bound through data binding. The handler opens the service-terms or
 * privacy page through the MainFragmentDirections.toWeb destination, or opens the app's store
 * listing through ShareUtils.openMarket. The layout's click bindings reach ClickHandler only after
 * initView assigns it to the binding's listener.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentAboutUsBinding
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.gyf.immersionbar.ImmersionBar
import ext.initBackView
import ext.initToolbar
import ext.navigateBack
import ext.navigateByDirections
import util.ShareUtils

class AboutUsFragment : BaseDbFragment<FragmentAboutUsBinding>() {

    override fun layoutId() = R.layout.fragment_about_us

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        val btnBack = mDataBinding.layoutToolbar.titleBack
        initToolbar(toolbar)
        toolbar.initBackView(getString(R.string.about_e_plus), btnBack) {
            navigateBack()
        }
        mDataBinding.tvAppVersion.text = "当前版本：v3.0.3"
        mDataBinding.listener = ClickHandler()
    }

    override fun initData() {
    }

    /**
     * Inner class, so each action can reach the fragment's navigation extensions and mActivity
     * through this@AboutUsFragment.
     */
    inner class ClickHandler {

        //服务协议
        fun openServiceTerms() {
            this@AboutUsFragment.navigateByDirections(
                MainFragmentDirections.toWeb("https://h5.vendor.example/app/user/service.html")
            )
        }

        //隐私协议
        fun openPrivacyPolicy() {
            this@AboutUsFragment.navigateByDirections(
                MainFragmentDirections.toWeb("https://h5.vendor.example/app/user/eprivacy.html")
            )
        }

        fun openAppStore() {
            ShareUtils.openMarket(
                mActivity,
                "com.valvotra.app.smartoffice",
                ""
            )
        }
    }

    override fun onDestroyView() {
        // Releases the ImmersionBar state attached to this fragment before the superclass tears
        // down the view.
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }
}
