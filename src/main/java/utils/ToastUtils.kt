package utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** Shows [message] as a short toast; nothing for a null or blank message. */
    @JvmStatic
    fun showToast(message: String?, context: Context) {
        if (message.isNullOrBlank()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
