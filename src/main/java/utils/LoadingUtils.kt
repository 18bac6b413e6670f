package utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * A modal loading spinner, at most one per activity: show() while one is showing keeps it,
 * hide() dismisses it. Back does not close it; the screen's request closes it via hide().
 */
object LoadingUtils {

    private val dialogs = WeakHashMap<Activity, WeakReference<Dialog>>()
    private val MESSAGE_ID = View.generateViewId()

    @JvmStatic
    fun show(activity: Activity) = show(activity, null)

    /** The spinner with [message] under it (none when null or blank). */
    @JvmStatic
    fun show(activity: Activity, message: CharSequence?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialogs[activity]?.get() ?: create(activity).also { dialogs[activity] = WeakReference(it) }
        dialog.findViewById<TextView>(MESSAGE_ID)?.apply {
            text = message
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun show(fragment: Fragment) {
        fragment.activity?.let { show(it) }
    }

    @JvmStatic
    fun hide(activity: Activity) {
        val dialog = dialogs.remove(activity)?.get() ?: return
        if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        fragment.activity?.let { hide(it) }
    }

    private fun create(activity: Activity): Dialog {
        val size = (64 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(activity), LinearLayout.LayoutParams(size, size))
            addView(TextView(activity).apply {
                id = MESSAGE_ID
                setTextColor(Color.WHITE)
                visibility = View.GONE
            })
        }
        return Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
