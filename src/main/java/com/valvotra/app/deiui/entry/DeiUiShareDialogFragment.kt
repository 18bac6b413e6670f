/*
 * A share sheet dialog that shows a grid of icon-and-label items. A Builder collects the column
 * count, the items and a click listener, and build() creates the fragment and stores it in the
 * builder's dialogFragment. When the view is created, the window is stretched to full width,
 * wrapped in height and pinned to the bottom of the screen. initView sets the title and inflates
 * one grid cell per item, in list order. Tapping a cell reports its index and name to the
 * listener, then dismisses the dialog.
 */
package com.valvotra.app.deiui.entry

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.valvotra.app.deiui.R
import com.valvotra.app.deiui.feedback.dialog.BaseDialogFragment

class DeiUiShareDialogFragment(builder: Builder) : BaseDialogFragment<DeiUiShareDialogFragment.Builder>(builder) {

    lateinit var contentGridLayout: GridLayout

    class Builder : BaseDialogFragment.Builder<Builder>() {

        /**
         * The default of three columns is copied onto the GridLayout in initView.
         */
        var columnCount = 3
        var listener: OnShareItemClickListener? = null
        val shareItems = arrayListOf<ShareItem>()

        init {
            setResView(R.layout.deiui_sharelayout)
            setResStyle(R.style.DeiUiActionSheetDialogStyle)
        }

        fun setColumnCount(columnCount: Int): Builder {
            this.columnCount = columnCount
            return this
        }

        fun setOnShareItemClickListener(listener: OnShareItemClickListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * This replaces any earlier items, while addItemView appends; setItemList with two items
         * followed by addItemView gives cells at positions 0, 1 and 2.
         */
        fun setItemList(list: List<ShareItem>): Builder {
            this.shareItems.clear()
            this.shareItems.addAll(list)
            return this
        }

        fun addItemView(shareItem: ShareItem): Builder {
            this.shareItems.add(shareItem)
            return this
        }

        fun build(): DeiUiShareDialogFragment {
            dialogFragment = DeiUiShareDialogFragment(this)
            return dialogFragment as DeiUiShareDialogFragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Full-width sheet anchored to the bottom of the screen
        dialog!!.window!!.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
            // A ColorDrawable with no color set is transparent.
            setBackgroundDrawable(ColorDrawable())
        }
        return rootView
    }

    override fun initView() {
        titleTv = rootView.findViewById(R.id.share_title_tv)
        (titleTv as TextView).text = mBuilder.titleStr
        contentGridLayout = rootView.findViewById(R.id.share_gridlayout)
        contentGridLayout.columnCount = mBuilder.columnCount
        mBuilder.apply {
            shareItems.forEachIndexed { index, shareItem ->
                val shareItemView = LayoutInflater.from(context)
                    .inflate(R.layout.deiui_item_share_layout, contentGridLayout,false)
                shareItemView.findViewById<ImageView>(R.id.item_share_iv).setImageResource(shareItem.appDrawable)
                shareItemView.findViewById<TextView>(R.id.item_share_tv).text = shareItem.appName
                shareItemView.setOnClickListener {
                    // The index is the item's position in shareItems. With no listener set, a tap
                    // only dismisses.
                    mBuilder.listener?.onClick(index, shareItem.appName)
                    dismiss()
                }
                contentGridLayout.addView(shareItemView)
            }
        }

    }

    interface OnShareItemClickListener{
        fun onClick(position: Int, appName: String)
    }

    /**
     * appDrawable is a drawable resource id, since it is passed to setImageResource.
     */
    class ShareItem(val appDrawable: Int, val appName: String)

}
