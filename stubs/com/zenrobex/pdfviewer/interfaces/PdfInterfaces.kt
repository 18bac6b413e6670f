// Stand-in for the interfaces of the PDF viewer library that the app bundles under an anonymised
// package (com.zenrobex.pdfviewer; its page view holders are in the first commit, the rest of it
// is not, and no registry serves it). The viewer the app's screens use is pdfviewer.PdfView.
package com.zenrobex.pdfviewer.interfaces

import android.graphics.Bitmap

/** Receives a rendered page. */
interface PdfPageCallback {
    /** Whether the page [index] is still wanted (the holder was not reused for another page). */
    fun shouldRender(index: Int): Boolean

    fun onRender(bitmap: Bitmap?, index: Int)
}

/** Renders pages and keeps rendered ones. */
interface PdfRendererInterface {
    fun getPage(callback: PdfPageCallback, index: Int)

    fun cacheBitmap(index: Int, bitmap: Bitmap)
}

/** A page's view holder: placeholder, size, then the rendered bitmap. */
interface ViewHolderInterface : PdfPageCallback {
    fun bind(position: Int)

    fun displayPage(bitmap: Bitmap, index: Int)

    fun displayPlaceHolder()

    fun getPage(index: Int)

    fun resizePage()

    fun prepareRender() {
        displayPlaceHolder()
        resizePage()
    }

    fun bindPage(position: Int) {
        getPage(position)
    }

    fun finishBind() {}

    fun showBitmap(bitmap: Bitmap, index: Int) {
        displayPage(bitmap, index)
    }
}
