/*
 * Shows a popup list of Wi-Fi scan results and reports the one the user taps. The constructor
 * inflates the layout and wires the RecyclerView to a WifiAdapter that starts empty.
 * setScanResults fills it later. Taps are debounced and then forwarded with their position and
 * ScanResult.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.content.Context
import android.net.wifi.ScanResult
import androidx.recyclerview.widget.RecyclerView
import click.setDebouncedItemClickListener
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.adapter.WifiAdapter
import razerdp.basepopup.BasePopupWindow
import recycler.setupWithAdapter

class WifiListDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Assigned by the caller after construction; while it is null, taps are dropped.
     */
    var itemClickListener: OnWifiSelectedListener? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: WifiAdapter


    init {
        super.createPopupById(R.layout.dialog_wifi_list).let { this.contentView = it }
        super.setOutSideTouchable(false)
        // Caps the popup at three quarters of the screen height, e.g. a 2000-pixel screen gives
        // 1500 pixels.
        super.setMaxHeight((context.resources.displayMetrics.heightPixels * 0.75f).toInt())

        mRecyclerView = contentView.findViewById<RecyclerView>(R.id.recycler)
        mAdapter = WifiAdapter(ArrayList())
        mRecyclerView.setupWithAdapter(mAdapter)
        // Taps within 500 ms of the last one are ignored.
        mAdapter.setDebouncedItemClickListener(500L) { adapter, _, position ->
            itemClickListener?.onWifiSelected(position, adapter.items[position] as ScanResult)
        }
    }

    fun setScanResults(data: List<ScanResult>) {
        mAdapter.submitList(data)
    }

    interface OnWifiSelectedListener {
        fun onWifiSelected(position: Int, result: ScanResult)
    }

}
