/*
 * Binds one PDF page to a RecyclerView row and accepts rendered bitmaps only for the page it
 * currently shows. onRender caches a matching bitmap through pdfRenderer and posts showBitmap to
 * the UI thread.
 */
package com.zenrobex.pdfviewer.view.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.util.Size
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.zenrobex.pdfviewer.interfaces.PdfRendererInterface
import com.zenrobex.pdfviewer.interfaces.ViewHolderInterface

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
abstract class PdfPageViewHolder(
    view: View,
    val pdfRenderer: PdfRendererInterface,
    val pageSize: Size?
): RecyclerView.ViewHolder(view), ViewHolderInterface {

    /**
     * Stays -1 until the first bind, so no page index matches before then.
     */
    var mPagePosition: Int = -1
    /**
     * The view's context must be an Activity, or this cast throws during construction.
     */
    private val activity: Activity = (view.context as Activity)

    final override fun shouldRender(index: Int): Boolean {
        return mPagePosition == index
    }

    /**
     * Drops null bitmaps and bitmaps for any page other than the one last bound.
     */
    final override fun onRender(bitmap: Bitmap?, index: Int) {
        if (mPagePosition == index && bitmap != null) {
            pdfRenderer.cacheBitmap(index, bitmap)
            activity.runOnUiThread { showBitmap(bitmap, index) }
        }
    }

    /**
     * Records the position first, so shouldRender matches the new page before the subclass hooks
     * run in order.
     */
    final override fun bind(position: Int) {
        mPagePosition = position
        prepareRender()
        bindPage(mPagePosition)
        finishBind()
    }
}
