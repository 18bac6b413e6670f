/*
 * Shows a map centred on a position taken from the navigation arguments, with a fixed marker there
 * and the user's own live location. `initView` wraps the binding's web view in an AMapWrapper and
 * calls its onCreate. `initData` asks for fine and coarse location. Only on grant does `initMap`
 * fetch the map asynchronously and hand it to `setupMap`; denial shows a toast and pops back.
 * Lifecycle callbacks are forwarded to the wrapper, and LocationManager2 supplies fixes to the
 * map's location source until it is deactivated or the fragment is destroyed.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapWrapper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentAmapBinding
import com.valvotra.app.smartoffice.ext.getBitmap
import com.valvotra.app.smartoffice.ext.requestPermissionsWithDialog
import helper.navigateBack
import helper.setupStatusBar
import helper.setupTitle
import helper.showToast
import location.LocationManager2
import webview.MapWebViewWrapper

class AMapFragment : BaseDbFragment<FragmentAmapBinding>() {
    /**
     * Created on first use with the hosting activity.
     */
    private val presenterLazy = lazy { LocationManager2(mActivity) }
    private val presenter by presenterLazy
    /**
     * The arguments are parsed from the fragment's Bundle on the first read of `args`.
     */
    private val argsLazy = navArgs<AMapFragmentArgs>()
    private val args: AMapFragmentArgs by argsLazy
    /**
     * Assigned in `initView`. Any lifecycle forward or `initMap` call that touches it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mapWrapper: AMapWrapper

    override fun layoutId(): Int {
        return R.layout.fragment_amap
    }

    override fun initData() {
        val positionDeniedDialogTitle = getString(R.string.permission_location_title)
        val positionDeniedDialogContent = getString(R.string.permission_location_content)

        // The first lambda runs when the permissions are granted and builds the map. The second
        // lambda takes the denial path.
        requestPermissionsWithDialog(
            this@AMapFragment,
            positionDeniedDialogTitle,
            positionDeniedDialogContent,
            R.mipmap.img_positioning,
            {
                initMap()
            },
            {
                showLocationPermissionDenied()
            },
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Toolbar
        setupStatusBar(mDataBinding.layoutToolbar.toolbar)
        val title = getString(R.string.title_location)
        mDataBinding.layoutToolbar.toolbar.setupTitle(
            title,
            mDataBinding.layoutToolbar.toolbarTitle
        ) {
            navigateBack(this@AMapFragment)
        }

        // The map renders through the layout's web view, and onCreate is called immediately after
        // construction.
        mapWrapper = AMapWrapper(activity, MapWebViewWrapper(mDataBinding.amapWebView))
        mapWrapper.onCreate()
    }

    private fun setupMap(map: AMap) {
        // 定位蓝点样式
        val locationStyle = MyLocationStyle().apply {
            myLocationIcon(BitmapDescriptorFactory.fromBitmap(mActivity.getBitmap(R.drawable.ic_location)))
            // Transparent stroke and fill hide the accuracy circle, leaving only the custom icon.
            strokeColor(Color.TRANSPARENT)
            radiusFillColor(Color.TRANSPARENT)
            myLocationType(0)
        }
        map.apply {
            setMyLocationStyle(locationStyle)
            // Set Callback
            setLocationSource(object : LocationSource {
                // The map calls this once the location layer is enabled, and every fix from the
                // presenter is forwarded to the map's listener.
                override fun activate(listener: LocationSource.OnLocationChangedListener) {
                    presenter.startLocation {
                        listener.onLocationChanged(it)
                    }
                }

                override fun deactivate() {
                    presenter.stopLocation()
                }
            })
            // Set after the location source is installed, so enabling the layer activates that
            // source.
            isMyLocationEnabled = true
            mapType = 1
            // This zoom is replaced by the final zoomTo on `args.scale`. For example, scale 16
            // ends at zoom 16f.
            moveCamera(CameraUpdateFactory.zoomTo(18f))
            // The Float arguments are widened to Double. Default arguments put the marker at 0,0.
            val finalPosition = LatLng(args.latitude.toDouble(), args.longitude.toDouble())
            val marker =
                MarkerOptions().position(finalPosition).apply {
                    // The title and snippet are set only when both name and address are non-empty;
                    // otherwise the marker has neither.
                    if (args.name.isNotEmpty() && args.address.isNotEmpty()) {
                        title(args.name).snippet(args.address)
                    }
                    icon(BitmapDescriptorFactory.fromBitmap(mActivity.getBitmap(R.drawable.ic_map_marker)))
                    // 禁止 Marker 拖动
                    draggable(false)
                }
            // 添加 Marker
            val m = addMarker(marker)
            // 显示 Marker 的信息窗口
            m.showInfoWindow()
            // 设置 Marker 的 zIndex
            m.zIndex = 1000f

            // 移动地图视角到标记位置
            moveCamera(CameraUpdateFactory.newLatLng(finalPosition))
            // 移动地图视角到指定缩放级别
            moveCamera(CameraUpdateFactory.zoomTo(args.scale.toFloat()))
        }
    }

    private fun initMap() {
        // The callback receives the AMap once it is ready, so all setup waits on this asynchronous
        // step.
        mapWrapper.getMapAsyn {
            setupMap(it)
        }
    }

    /**
     * Without the permission the screen is left straight away rather than showing the map.
     */
    private fun showLocationPermissionDenied() {
        showToast(
            "该功能需要授予定位权限",
            mActivity
        )
        navigateBack(this@AMapFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapWrapper.onDestroy()
        // Location updates are stopped here as well, so they end even if the map never called
        // deactivate.
        presenter.stopLocation()
    }

    override fun onPause() {
        super.onPause()
        mapWrapper.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapWrapper.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The wrapper writes its own state into the same Bundle after the fragment's.
        mapWrapper.onSaveInstanceState(outState)
    }

}
