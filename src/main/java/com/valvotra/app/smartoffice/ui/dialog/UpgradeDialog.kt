/*
 * Builds an upgrade prompt that shows a title, a version label, a rounded image and a list of
 * description lines, then reports the user's choice through a required listener. Both buttons pass
 * the current state of the agreement checkbox to the listener and then dismiss the popup.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.adapter.UpgradeDescAdapter
import razerdp.basepopup.BasePopupWindow
import viewext.setOnClickListener
import viewext.setup

class UpgradeDialog(
    context: Context,
    title: String,
    version: String,
    desc: List<String>,
    listener: OnUpgradeListener
) : BasePopupWindow(context) {

    init {
        setContentView(createPopupById(R.layout.dialog_upgrade))

        // The width is 75% of the screen width in pixels; for example, 1080 px gives 810 px, and
        // toInt drops any fraction.
        width = (context.resources.displayMetrics.widthPixels * 0.75f).toInt()
        setOutSideDismiss(false)

        val adapter = UpgradeDescAdapter(desc)
        contentView.findViewById<TextView>(R.id.tv_title).text = title
        contentView.findViewById<TextView>(R.id.tv_version).text = "版本：$version"

        contentView.findViewById<ImageView>(R.id.iv_upgrade).load(R.mipmap.img_upgrade) {
            transformations(RoundedCornersTransformation(dipToPx(8f).toFloat(), dipToPx(8f).toFloat()))
        }

        contentView.findViewById<RecyclerView>(R.id.recycler).setup(
            adapter = adapter
        )

        // The checkbox is read inside each click handler rather than here, so every callback gets
        // its state at the moment of the press.
        val cbAgree = contentView.findViewById<CheckBox>(R.id.cb_agree)

        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener (500L){
            // The listener runs before dismiss.
            listener.onCloseWithAgreement(cbAgree.isChecked)
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.tv_upgrade).setOnClickListener (500L){
            listener.onClick(cbAgree.isChecked)
            dismiss()
        }
    }

    interface OnUpgradeListener {
        fun onClick(agree: Boolean)

        fun onCloseWithAgreement(agree: Boolean)
    }
}
