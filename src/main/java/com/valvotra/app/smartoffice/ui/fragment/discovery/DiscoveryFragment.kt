/*
 * Shows the organisation's first bound device, a grid of product services for that device's group,
 * and two image banners, inside a StateLayout that switches between loading, empty, error and
 * content. loadData requests the device list; the device observer fills the device card, then asks
 * for banners and product services, and the services observer finally shows content. A device
 * change published on the shared MainViewModel replaces the card and reloads services, and a true
 * bindingInProgress value triggers a fresh load. mCurrentDiscoverySn and currentDevice hold the
 * device on screen for the switch, copy and navigation actions.
 */
package com.valvotra.app.smartoffice.ui.fragment.discovery

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import util.AppDialogs
import util.BannerFilter
import b8.observableState
import coil.load
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.ProductService
import com.valvotra.app.smartoffice.databinding.FragmentDiscoveryBinding
import com.valvotra.app.smartoffice.ui.adapter.ProductServiceAdapter
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.DiscoveryViewModel
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.lxj.statelayout.StateLayout
import com.quick.qt.analytics.QtTrackAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import h5.onItemClickWithDebounce
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.ApiConfig
import y6.clickThrottle
import y6.initToolbar
import y6.navigateTo
import y6.setup
import y6.showTip

class DiscoveryFragment : BaseFragment<DiscoveryViewModel, FragmentDiscoveryBinding>() {

    private val orgId by observableState("")
    private val phone by observableState("")
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and its other
     * children rather than created for this fragment.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val discoveryViewModel: DiscoveryViewModel by viewModel()
    private lateinit var mStateLayout: StateLayout
    /**
     * Created once with an empty list; later service lists are submitted to this same adapter, and
     * only the layout manager is replaced.
     */
    private val serviceAdapter: ProductServiceAdapter by lazy {
        ProductServiceAdapter(mutableListOf())
    }
    /**
     * Serial number of the device on the card, set from the first loaded row or from a boundDevice
     * change; it is copied to the clipboard and passed to the switch-device screen.
     */
    private var mCurrentDiscoverySn by observableState("")
    /**
     * Stays null until a device list or boundDevice value arrives, so the switch-device navigation
     * can receive null before then.
     */
    private var currentDevice: GroupBoundDevice? = null

    /**
     * Hands the base class the same Koin-provided instance the observers use, so both work on one
     * view model.
     */
    override fun createViewModel(): DiscoveryViewModel {
        return discoveryViewModel
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_discovery

    override fun observeData() {
        mainViewModel.bindingInProgress.observe(this){
            if (it){
                loadData()
            }
        }
        // An empty row list ends in the empty state; banners and product services are requested
        // only when at least one device exists.
        discoveryViewModel.groupDevicesLiveData.observe(this) { result->
            if (result.rows.isNotEmpty()) {
                discoveryViewModel.loadSmallBanners()
                discoveryViewModel.loadBigBanners()
                mCurrentDiscoverySn = result.rows.first().sn
                currentDevice = result.rows.first()
                // Uses the server total, not the row count, so with the 10-row page from loadData
                // a total of 25 still reads 25.
                mDataBinding.textOne.text = "已购产品（${result.total}台）"

                mDataBinding.imageOne.load(result.rows.first().icon) {
                    placeholder(R.drawable.ic_default_device)
                    error(R.drawable.ic_default_device)
                }
                mDataBinding.textTwo.text = result.rows.first().name
                mDataBinding.textThree.text = result.rows.first().sn
                discoveryViewModel.loadProductServices(result.rows.first().groupId)

            } else {
                mStateLayout.showEmpty()
            }
        }

        discoveryViewModel.productServicesLiveData.observe(this) { services ->
            if (services.isNotEmpty()) {
                serviceAdapter.submitList(services)
                // Example: 2 services give 2 columns, 1 gives 1, and 5 give 3 columns.
                val spanCount = when (services.size) {
                    1 -> 1 // 1个item时单列布局
                    2 -> 2 // 2个item时双列布局
                    else -> 3 // 3个或以上使用三列布局
                }

// 更新布局管理器
                val newLayoutManager = GridLayoutManager(mContext, spanCount)
                // A new GridLayoutManager is built on each emission because the span count can
                // change between lists.
                mDataBinding.recyclerList.setup(newLayoutManager, serviceAdapter)
                mDataBinding.recyclerList.visibility = View.VISIBLE
            } else {
                mDataBinding.recyclerList.visibility = View.GONE
            }
            // Content is shown even for an empty service list; only the grid is hidden, and the
            // device card stays visible.
            mStateLayout.showContent()
        }
        discoveryViewModel.smallBannersLiveData.observe(this) { data ->
            val banners = BannerFilter.processBannerList(data)
            if (banners.isNotEmpty()){
                mDataBinding.bannerTwo.apply {
                    visibility = View.VISIBLE
                    setPageTransformer(AlphaPageTransformer())
                    // Each page loads its image from imgUrl.
                    setAdapter(object : BannerImageAdapter<BannerData>(banners) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: BannerData,
                            position: Int,
                            size: Int
                        ) {
                            holder.imageView.load(data.imgUrl)
                        }

                    })
                    setOnBannerListener(object : OnBannerListener<BannerData> {
                        override fun OnBannerClick(data: BannerData, position: Int) {
                            // On click, the campaign and place ids are submitted first, then the
                            // jump link is opened, and last AppDialogs.hideBanner is called with
                            // this fragment.
                            discoveryViewModel.submitParams(
                                hashMapOf(
                                    "campaign_id" to data.campaignId,
                                    "place_id" to data.placeId
                                )
                            )
                            ApiConfig.jumpTo(data.jumpLink)
                            AppDialogs.hideBanner(this@DiscoveryFragment)
                        }

                    })
                    // Ties the banner to this fragment's lifecycle.
                    addBannerLifecycleObserver(this@DiscoveryFragment)
                    setIndicator(CircleIndicator(context))
                }
            }else{
                mDataBinding.bannerTwo.visibility = View.GONE
            }

        }
        // Same setup as the small banners, applied to bannerOne.
        discoveryViewModel.bigBannersLiveData.observe(this) { data ->
            val banners = BannerFilter.processBannerList(data)
            if (banners.isNotEmpty()){
                mDataBinding.bannerOne.apply {
                    visibility = View.VISIBLE
                    setPageTransformer(AlphaPageTransformer())
                    setAdapter(object : BannerImageAdapter<BannerData>(banners) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: BannerData,
                            position: Int,
                            size: Int
                        ) {
                            holder.imageView.load(data.imgUrl)
                        }

                    })
                    setOnBannerListener(object : OnBannerListener<BannerData> {
                        override fun OnBannerClick(data: BannerData, position: Int) {
                            discoveryViewModel.submitParams(
                                hashMapOf(
                                    "campaign_id" to data.campaignId,
                                    "place_id" to data.placeId
                                )
                            )
                            ApiConfig.jumpTo(data.jumpLink)
                            AppDialogs.hideBanner(this@DiscoveryFragment)
                        }

                    })
                    addBannerLifecycleObserver(this@DiscoveryFragment)
                    setIndicator(CircleIndicator(context))
                }
            }else{
                mDataBinding.bannerOne.visibility = View.GONE
            }
        }
        mainViewModel.boundDevice.observe(this) { info->
            if (isResumed){
                if (info!=null){
                    mCurrentDiscoverySn = info.sn
                    currentDevice = info
                    mDataBinding.imageOne.load(info.icon) {
                        placeholder(R.drawable.ic_default_device)
                        error(R.drawable.ic_default_device)
                    }
                    mDataBinding.textTwo.text = info.name
                    mDataBinding.textThree.text = info.sn
                    // Reloads services for the new device's group; the result returns through
                    // productServicesLiveData.
                    discoveryViewModel.loadProductServices(info.groupId)

                }
            }
        }
    }

    override fun onError(appException: AppException) {
        super.onError(appException)
        // Switches to the error view, whose retry button calls loadData again.
        mStateLayout.showError()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Wraps the scroll view so the loading, empty and error views replace it, with a custom
        // empty layout that offers adding a device.
        mStateLayout = StateLayout(mContext).wrap(mDataBinding.scrollView)
            .config(emptyLayoutId = R.layout.layout_empty_home_service)
        mStateLayout.errorView?.apply {
            clickThrottle {
            }
            findViewById<TextView>(R.id.btn_retry).clickThrottle {
                // Shows loading before reloading so the error view is replaced while the request
                // runs.
                mStateLayout.showLoading()
                loadData()
            }
        }
        mStateLayout.emptyView?.apply {
            clickThrottle {
            }
            findViewById<TextView>(R.id.tv_add_device).clickThrottle {
                navigateTo(R.id.action_mainFragment_to_addDeviceFragment)
            }
        }
        // With a blank orgId, loadData never requests devices, so the empty view set next is the
        // final state.
        mStateLayout.showLoading()
        if (orgId.isNullOrBlank()) {
            mStateLayout.showEmpty()
        }

        mDataBinding.imageTwo.clickThrottle {
            // Passes the current serial, an empty string and the current device, which may still
            // be null.
            navigateTo(
                MainFragmentDirections.toSwitchDevice(
                    mCurrentDiscoverySn,
                    "",
                    currentDevice
                )
            )
        }
        mDataBinding.textFour.clickThrottle {
            // The phone value is appended as the username query parameter to the docs path on the
            // API host.
            navigateTo(MainFragmentDirections.toWebView(ApiConfig.apiHost() + "eplus/docs?username=${phone}"))
        }
        // Copies mCurrentDiscoverySn rather than the TextView text, labelled with the device_sn
        // string.
        mDataBinding.textThree.clickThrottle {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.device_sn), mCurrentDiscoverySn)
            clipboard.setPrimaryClip(clip)
            getString(R.string.copy_sn_success).showTip(mContext)
        }
        // Clicks within 500 ms are debounced; only a URL exactly equal to visouHost gets
        // "&username=<phone>" appended, for example visouHost "h?a=1" becomes
        // "h?a=1&username=<phone>", and other URLs open unchanged.
        serviceAdapter.onItemClickWithDebounce(500L) { adapter,_,position ->
            navigateTo(MainFragmentDirections.toWebView(if ((adapter.items[position] as ProductService).url == ApiConfig.visouHost()) {
                "${(adapter.items[position] as ProductService).url}&username=${phone}"
            } else {
                (adapter.items[position] as ProductService).url
            }))
            // Records the tapped service's name as an analytics event.
            QtTrackAgent.onEventObject(mContext, "app-lc-currency-notify", mapOf(
                "app-lc-currency-service" to (adapter.items[position] as ProductService).name
            ))
        }
    }

    /**
     * Nothing is requested while orgId is blank, which leaves the current state view as it is.
     */
    override fun loadData() {
        if (orgId.isNotBlank()) {
            // Requests the first page (page 0) with at most 10 devices, and only the first row is
            // displayed.
            val params = hashMapOf(
                "org_id" to orgId,
                "page" to 0,
                "size" to 10,
            )
            discoveryViewModel.loadGroupDevices(params)
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume.
        initToolbar(mDataBinding.toolbar, true, R.color.background_color)
    }
}
