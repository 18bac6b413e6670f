package com.zenrobex.pdfviewer.view.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.LruCache
import android.util.Size
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrobex.pdfviewer.interfaces.PdfPageCallback
import com.zenrobex.pdfviewer.interfaces.PdfRendererInterface
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The pages of a PDF file as a RecyclerView list, one DefaultPdfPageViewHolder a page. Pages are
 * rendered by Android's PdfRenderer on one worker thread, at [pageSize] when given (else at twice
 * the page's size in points), and the rendered ones are kept in a small cache.
 */
class DefaultPdfPageAdapter(file: File, private val pageSize: Size? = null) :
    RecyclerView.Adapter<DefaultPdfPageViewHolder>(), PdfRendererInterface {

    companion object {
        /** Tag of the page's ImageView inside each item view. */
        const val TAG = "pdf_page_image"
        private const val CACHE_PAGES = 6
    }

    private val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = try {
        PdfRenderer(descriptor)
    } catch (e: Exception) {
        descriptor.close()
        throw e
    }
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
    private val cache = LruCache<Int, Bitmap>(CACHE_PAGES)

    override fun getItemCount(): Int = renderer.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultPdfPageViewHolder {
        val item = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val image = ImageView(parent.context).apply {
            tag = TAG
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        item.addView(
            image, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        )
        return DefaultPdfPageViewHolder(item, this, pageSize)
    }

    override fun onBindViewHolder(holder: DefaultPdfPageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getPage(callback: PdfPageCallback, index: Int) {
        cache.get(index)?.let {
            callback.onRender(it, index)
            return
        }
        if (worker.isShutdown) return
        worker.execute {
            // The holder may have been reused for another page while this waited.
            if (!callback.shouldRender(index)) return@execute
            callback.onRender(render(index), index)
        }
    }

    private fun render(index: Int): Bitmap? = synchronized(renderer) {
        if (index < 0 || index >= renderer.pageCount) return null
        renderer.openPage(index).use { page ->
            val width = pageSize?.width ?: (page.width * 2)
            val height = pageSize?.height ?: (page.height * 2)
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    override fun cacheBitmap(index: Int, bitmap: Bitmap) {
        cache.put(index, bitmap)
    }

    /** Stops rendering and closes the file. */
    fun close() {
        worker.shutdownNow()
        synchronized(renderer) { renderer.close() }
        descriptor.close()
        cache.evictAll()
    }
}
