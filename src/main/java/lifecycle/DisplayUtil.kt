package lifecycle

import android.content.res.Resources

/** Screen sizes and dp conversion for the dialog kit. */
object DisplayUtil {

    /** This object, for callers that reach it as an instance. */
    val instance: DisplayUtil
        get() = this

    private val metrics get() = Resources.getSystem().displayMetrics

    /** [dp] in pixels, rounded. */
    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2px(dp: Int): Int = dip2px(dp.toFloat())

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    /** Width of a centred dialog: 80 % of the screen width. */
    @JvmStatic
    fun getDialogWidth(): Int = (getScreenWidth() * 0.8f).toInt()
}
