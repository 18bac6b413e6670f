/*
 * Shows a popup that slides up from the bottom with a list of printer Wi-Fi entries and forwards
 * item taps to listener. The init block builds the view with an empty adapter, so entries appear
 * only after submitWifiList; listener is read at tap time, so it can be set after construction.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.content.Context
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo
import com.valvotra.app.smartoffice.ui.adapter.DeviceWifiAdapter

import adapterutil.setThrottledItemClick

import razerdp.util.animation.TranslationConfig

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper

import util.ToolbarHelper

/**
 * Function: wifi 列表弹框
 */
class DeviceWifiListDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: DeviceWifiAdapter
    var listener : WifiItemClickListener? = null
    init {
        setContentView(createPopupById(R.layout.dialog_wifi_list))
        setOutSideTouchable(false)
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Caps the popup at three quarters of screen height, e.g. 1500 px on a 2000 px screen, so
        // a long list scrolls inside it.
        setMaxHeight((screenHeight * 0.75f).toInt())
        mRecyclerView = contentView.findViewById(R.id.recycler)
        mAdapter = DeviceWifiAdapter(ArrayList())
        ToolbarHelper.bindAdapter(mRecyclerView, mAdapter)
        // The item is read from the adapter's current items at the tapped position and cast to
        // PrinterWifiInfo; with no listener the tap is dropped.
        mAdapter.setThrottledItemClick(500L){ adapter, _, position ->
            listener?.onWifiItemClick(position,adapter.items[position] as PrinterWifiInfo)
        }
    }

    fun submitWifiList(data : List<PrinterWifiInfo>){
        mAdapter.submitList(data)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    interface WifiItemClickListener{
        fun onWifiItemClick(position : Int,data : PrinterWifiInfo)
    }
}
