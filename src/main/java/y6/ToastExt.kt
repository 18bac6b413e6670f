package y6

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
@JvmName("toastText")
fun String.toast(context: Context) = ToastUtils.showToast(this, context)
fun showToast(message: String?, context: Context) = ToastUtils.showToast(message, context)
@JvmName("showTipText")
fun String.showTip(context: Context) = ToastUtils.showToast(this, context)
/** The password as sent to the server; see util.ToastUtils.encryptPassword. */
fun String.encrypt(): String = ToastUtils.encryptPassword(this)
