/*
 * Lets the user set a group's area and street address in three ways: typing them, picking an area
 * on a separate screen, or filling both from the device location. The navigation arguments supply
 * the starting values, and when no address is passed a location request starts at once. The
 * location callback, the area picker result and the user's typing all write into the same two
 * views, and the longitude and latitude fields keep the last located coordinates. Saving reads the
 * views back, checks them, pops this screen and publishes a result bundle under this class's
 * simple name.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentGroupAreaBinding
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.fragment.tools.SelectAreaFragment
import com.gyf.immersionbar.ImmersionBar
import location.LocationManager2
import utils.initToolbar
import utils.lastClickTime
import utils.navigateTo
import utils.popBack
import utils.setupTitle
import utils.showToast

class GroupAreaFragment : BaseDbFragment<FragmentGroupAreaBinding>() {
    /**
     * These are parsed from the fragment arguments on first access, so missing keys arrive as
     * empty strings rather than null.
     */
    private val navArgs: GroupAreaFragmentArgs by navArgs()
    /**
     * Only the location callback sets these, so an area picked by hand is saved with 0.0
     * coordinates.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    private val locationHelper by lazy {
        LocationManager2(mActivity)
    }

    override fun layoutId() = R.layout.fragment_group_area

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置toolbar
        val toolbar = mDataBinding.layoutToolbar.toolbar
        initToolbar(toolbar)
        toolbar.setupTitle(
            getString(R.string.group_address), mDataBinding.layoutToolbar.ivBack,
            onBack = { this@GroupAreaFragment.popBack() })
        // 添加保存菜单
        toolbar.inflateMenu(R.menu.menu_save)
        toolbar.setOnMenuItemClickListener {
            onSaveMenuItemClick(it)
        }
        if (navArgs.area.isNotBlank()) {
            mDataBinding.tvArea.text = navArgs.area
            mDataBinding.tvArea.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
        }
        // Only an empty address starts automatic location, so reopening the screen with a saved
        // address does not overwrite it. The cursor is placed after the prefilled text.
        if (navArgs.address.isNotBlank()) {
            mDataBinding.etAddress.setText(navArgs.address)
            mDataBinding.etAddress.setSelection(navArgs.address.length)
        } else {
            requestLocationPermission()
        }
        // 防止500ms内重复点击
        val ivLocation = mDataBinding.ivLocation
        ivLocation.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime only moves on accepted clicks. With clicks at 1000, 1300 and 1600 ms,
            // the second is dropped (300 ms gap) and the third runs (600 ms gap). A Checkable view
            // skips the gate entirely.
            if (currentTimeMillis - ivLocation.lastClickTime > 500L || ivLocation is Checkable) {
                ivLocation.lastClickTime = currentTimeMillis
                requestLocationPermission()
            }
        }
        val layoutArea = mDataBinding.layoutArea
        layoutArea.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - layoutArea.lastClickTime > 500L || layoutArea is Checkable) {
                layoutArea.lastClickTime = currentTimeMillis
                navigateTo(
                    R.id.action_global_selectAreaFragmnet
                )
            }
        }
        // Takes the area chosen on the picker screen. A blank value keeps the current text, and
        // the coordinates are left unchanged.
        setFragmentResultListener(SelectAreaFragment::class.java.simpleName) { _, result ->
            val area = result.getString("key_group_area", "")
            if (area.isNotBlank()) {
                mDataBinding.tvArea.text = result.getString("key_group_area", "")
                mDataBinding.tvArea.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
            }
        }

    }


    /**
     * Asks for fine and coarse location after showing an explanatory tip. The first lambda fills
     * the views from the located place, and the second shows the permission guide.
     */
    private fun requestLocationPermission() {
        requestPermissionsWithTip(
            this@GroupAreaFragment,
            getString(R.string.permission_location_title),
            getString(R.string.permission_location_content),
            R.mipmap.img_positioning,
            {
                locationHelper?.startLocation(object :
                    LocationManager2.LocationListener {
                    override fun onLocationSelected(
                        lat: Double,
                        lng: Double,
                        poiName: String,
                        address: String,
                        province: String,
                        city: String
                    ) {
                        longitude = lng
                        latitude = lat
                        mDataBinding.tvArea.text = "$province $city"
                        mDataBinding.tvArea.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.text_color
                            )
                        )
                        // Province and city are removed from the full address so they are not
                        // shown twice. For "P C Road 5" this leaves "  Road 5", and the save step
                        // trims the leading spaces.
                        mDataBinding.etAddress.setText(
                            address.replace(province, "").replace(city, "")
                        )
                    }

                    override fun onLocationCancel() {

                    }

                })
            },
            {
                this@GroupAreaFragment.showPermissionGuide(getString(R.string.permission_location_guide))
            },
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun onSaveMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val areaValue = mDataBinding.tvArea.text
            val addressValue = mDataBinding.etAddress.text.toString()
            // Rejects a missing or blank area, an area still equal to the select-area hint, or a
            // blank address, and shows the generic input hint instead of saving.
            if (areaValue == null || areaValue.isBlank() || areaValue == getString(R.string.select_area_hint) || addressValue.isBlank()) {
                showToast(getString(R.string.input_hint), mActivity)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "key_group_area",
                    if (mDataBinding.tvArea.text == getString(R.string.select_area_hint)) "" else mDataBinding.tvArea.text.toString().trim()
                )
                bundle.putString("key_group_address", mDataBinding.etAddress.text.toString().trim())
                bundle.putDouble("key_group_longitude", longitude)
                bundle.putDouble("key_group_latitude", latitude)
                // The result goes out under this class's simple name, which the calling screen
                // must listen on. It carries the area, address, longitude and latitude.
                this@GroupAreaFragment.popBack()
                setFragmentResult(GroupAreaFragment::class.java.simpleName, bundle)
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

}
