/*
 * Shows the result of a check-in: it reads the check-in type, time, model, sn and deviceName from
 * navigation arguments, displays the time and links to a web page of check-in records. loadData
 * reports an analytics event, then requests a native ad unless hasCloseAd is set, and the ad
 * callback places the first express ad into layoutAd. On destruction it posts true to tabVisible
 * on the activity-scoped MainActivityViewModel, so the shared value is set for the screen that
 * follows.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cn.jiguang.jgssp.ad.ADJgNativeAd
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo
import cn.jiguang.jgssp.ad.data.ADJgNativeExpressAdInfo
import cn.jiguang.jgssp.ad.entity.ADJgAdSize
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams
import cn.jiguang.jgssp.ad.error.ADJgError
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener
import cn.jiguang.jgssp.util.ADJgAdUtil
import cn.jiguang.jgssp.util.ADJgViewUtil
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentCheckInSuccessBinding
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.gyf.immersionbar.ImmersionBar
import com.quick.qt.analytics.QtTrackAgent
import config.ApiConfig
import storage.StateFactory
import util.NavigationHelper
import ext.initToolbar
import ext.throttleClick
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.DateFormatter

class CheckInSuccessFragment : BaseDbFragment<FragmentCheckInSuccessBinding>() {
  val navArgs: CheckInSuccessFragmentArgs by navArgs<CheckInSuccessFragmentArgs>()

  val viewModel: MainActivityViewModel by activityViewModel()

  /**
   * Delegated to StateFactory with false as the default; when it reads true, loadData skips the ad
   * request entirely.
   */
  private val hasCloseAd: Boolean by StateFactory.booleanPreference(false)

  override fun layoutId(): Int = R.layout.fragment_check_in_success

  override fun loadData() {
    QtTrackAgent.onEventObject(
      mActivity,
      "app-lc-zhqd-mobileclock",
      mapOf("checkInType" to navArgs.checkInType)
    )
    if (!hasCloseAd) {
      loadNativeAd()
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    mDataBinding.toolbar.initToolbar(
      "",
      right = R.drawable.ic_delete,
    ) {
      NavigationHelper.navigateBack(this)
    }

    ImmersionBar.with(this, true).apply {
      statusBarColor(R.color.white)
      statusBarDarkFont(true)
      fitsSystemWindows(false)
      titleBar(mDataBinding.toolbar)
      init()
    }
    // HH is the 24-hour field, so a time is shown like 14:05:09.
    mDataBinding.tvTime.text = DateFormatter.format(navArgs.time, "HH:mm:ss")

    mDataBinding.tvRecord.throttleClick {
      // Builds the records URL from the web base URL plus the record page path, passing model, sn
      // and deviceName through AppRouter.XZCheckHistory.buildUrl.
      NavigationHelper.openWeb(
        this,
        AppRouter.XZCheckHistory.buildUrl(
          ApiConfig.webBaseUrl() + "checkin2/app/record.html",
          navArgs.model,
          navArgs.sn,
          navArgs.deviceName
        ),
      )
    }
  }

  fun loadNativeAd() {

    val nativeAd = ADJgNativeAd(this)
    val width = resources.getDisplayMetrics().widthPixels;

    // Ad width is the full display width in pixels, e.g. 1080 on a 1080-pixel-wide screen; height
    // is passed as 0.
    val adSize = ADJgAdSize(width, 0)

    val extraParams = ADJgExtraParams.Builder().adSize(adSize).build()

    nativeAd.setLocalExtraParams(extraParams)

    nativeAd.setListener(object : ADJgNativeAdListener() {
      override fun onAdExpose(adInfo: ADJgNativeAdInfo?) {
      }

      override fun onAdClose(adInfo: ADJgNativeAdInfo?) {
      }

      override fun onAdReceive(adInfoList: MutableList<ADJgNativeAdInfo>?) {
        // Only the first ad of a non-empty list is used; a null or empty list, an ad for which
        // adInfoIsRelease returns true, or a non-express ad leaves layoutAd untouched.
        if (null != adInfoList && !adInfoList.isEmpty()) {
          val adInfo = adInfoList[0]
          if (ADJgAdUtil.adInfoIsRelease(adInfo)) {
            return;
          }
          if (adInfo.isNativeExpress) {
            val expressAdInfo = adInfo as ADJgNativeExpressAdInfo
            val nativeExpressAdView =
              expressAdInfo.getNativeExpressAdView(mDataBinding.layoutAd)

            // The express view is added to layoutAd before render is called on that same
            // container.
            ADJgViewUtil.addAdViewToAdContainer(mDataBinding.layoutAd, nativeExpressAdView)

            expressAdInfo.render(mDataBinding.layoutAd)
          }
        }
      }

      override fun onAdFailed(error: ADJgError?) {
      }

      override fun onAdClick(adInfo: ADJgNativeAdInfo?) {
      }

      override fun onRenderFailed(
        adInfo: ADJgNativeAdInfo?,
        error: ADJgError?
      ) {
      }

    });

    nativeAd.loadAd("YOUR_NATIVE_AD_POS_ID")

  }

  override fun onDestroy() {
    viewModel.tabVisible.postValue(true)
    super.onDestroy()
  }
}
