package utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/**
 * A modal loading spinner, at most one per activity: show() while one is showing keeps it,
 * hide() dismisses it. Back does not close it; the screen's request closes it via hide().
 */
object LoadingUtils {

    private val dialogs = WeakHashMap<Activity, Dialog>()

    @JvmStatic
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialogs.getOrPut(activity) { create(activity) }
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun show(fragment: Fragment) {
        fragment.activity?.let { show(it) }
    }

    @JvmStatic
    fun hide(activity: Activity) {
        val dialog = dialogs.remove(activity) ?: return
        if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        fragment.activity?.let { hide(it) }
    }

    private fun create(activity: Activity): Dialog {
        val size = (64 * activity.resources.displayMetrics.density).toInt()
        val content = FrameLayout(activity).apply {
            addView(ProgressBar(activity), FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        return Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
