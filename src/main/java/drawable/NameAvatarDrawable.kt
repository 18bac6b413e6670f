/*
 * Draws a filled circle sized to the drawable's bounds with a short text label centred in it. The
 * label and circle colour are fixed once in init from the name, and the intrinsic size converts
 * the dp arguments to pixels so layouts can size the view.
 */
package drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A round avatar showing the last two characters of [name] (the given name of a Chinese name, or
 * the initials of a Latin one) in white on a colour picked from the name, [widthDp] x [heightDp],
 * text [textSizeSp].
 */
class NameAvatarDrawable(
    context: Context,
    name: String?,
    widthDp: Int,
    heightDp: Int,
    textSizeSp: Int
) : Drawable() {

    /**
     * For example, 40 dp at density 3.0 gives 120 px.
     */
    private val width = (widthDp * context.resources.displayMetrics.density).toInt()
    private val height = (heightDp * context.resources.displayMetrics.density).toInt()
    private val label: String
    private val circle = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = textSizeSp * context.resources.displayMetrics.scaledDensity
    }

    init {
        val clean = name.orEmpty().trim()
        label = when {
            clean.isEmpty() -> "?"
            // Any char above 0x2E80 takes the last two chars ("北京大学" gives "大学"); otherwise the
            // initials of the first two words are used ("big blue" gives "BB").
            clean.any { it.code > 0x2E80 } -> clean.takeLast(2)
            else -> clean.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
        }
        // Masking the sign bit keeps the index in 0..4, and the same name always gets the same
        // colour.
        circle.color = COLORS[(clean.hashCode() and Int.MAX_VALUE) % COLORS.size]
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = minOf(b.width(), b.height()) / 2f
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circle)
        // ascent is negative, so this shifts the baseline to centre the text vertically.
        val baseline = b.exactCenterY() - (text.descent() + text.ascent()) / 2
        canvas.drawText(label, b.exactCenterX(), baseline, text)
    }

    override fun getIntrinsicWidth() = width
    override fun getIntrinsicHeight() = height
    override fun setAlpha(alpha: Int) { circle.alpha = alpha; text.alpha = alpha }
    /**
     * The filter tints only the circle; the label stays white.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) { circle.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        val COLORS = intArrayOf(
            0xFF4A90E2.toInt(), 0xFF50B7A4.toInt(), 0xFFF5A623.toInt(), 0xFF7B68EE.toInt(), 0xFFE86A6A.toInt()
        )
    }
}
