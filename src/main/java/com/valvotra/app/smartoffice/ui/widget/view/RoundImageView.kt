/*
 * Clips the picture to the oval that fills the view, which is a circle when the view is square.
 * onDraw rebuilds the path for the current size on every draw, clips to it, lets the image view
 * draw, then restores the canvas.
 */
package com.valvotra.app.smartoffice.ui.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that clips its picture to a circle (avatars, the check-in button).
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The path and the rect are reused between draws, so onDraw allocates nothing.
     */
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addOval(bounds, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
