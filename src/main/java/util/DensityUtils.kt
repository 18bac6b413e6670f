package util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowInsets

/** dp/px conversion and screen bar sizes. */
object DensityUtils {

    /** This object, for callers that reach it as an instance. */
    @JvmField
    val instance: DensityUtils = this

    /** [dp] in pixels of [context]'s screen, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    /** [px] in dp of [context]'s screen, rounded. */
    @JvmStatic
    fun pxToDp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int = pxToDp(context, px.toFloat())

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height of the status bar in px (0 when the system reports none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    /** Height of the navigation bar in px while it is shown, else 0. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.window?.decorView?.rootWindowInsets ?: return 0
            return insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        }
        return dimen(activity, "navigation_bar_height")
    }

    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
