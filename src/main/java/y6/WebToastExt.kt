package y6

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.valvotra.app.smartoffice.base.BaseFragment
import utils.LoadingUtils

// Notices that web pages ask for (ui.notification.*).

private fun toastLength(durationMillis: Int) = if (durationMillis > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT

/** A centred notice with [icon] above [text], shown about [durationMillis] ms (short or long). */
@Suppress("DEPRECATION")
fun Fragment.showIconToast(text: String, durationMillis: Int, @DrawableRes icon: Int) {
    val context = requireContext()
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(icon) })
        addView(TextView(context).apply { this.text = text })
    }
    Toast(context.applicationContext).apply {
        view = content
        duration = toastLength(durationMillis)
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

/** [text] as a toast, shown about [durationMillis] ms (short or long). */
fun Fragment.showMessageToast(text: String, durationMillis: Int) {
    Toast.makeText(requireContext().applicationContext, text, toastLength(durationMillis)).show()
}

/**
 * The page's loading indicator with [message] (a screen of the app's BaseFragment, so that it is
 * chosen over the plain toast of the same name).
 */
fun BaseFragment<*, *>.showToast(message: String) = LoadingUtils.show(requireActivity(), message)

/** The page's loading indicator without text. */
fun BaseFragment<*, *>.showDefaultToast() = LoadingUtils.show(requireActivity(), null)
