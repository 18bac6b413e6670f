package util

import android.content.Context

/** Shows [message] as a short toast. */
fun showToast(message: String?, context: Context) = ToastUtils.showToast(message, context)

/** The password as sent to the server; see [ToastUtils.encryptPassword]. */
fun String.encrypt(): String = ToastUtils.encryptPassword(this)
