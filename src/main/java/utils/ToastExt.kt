package utils

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
fun toast(message: String?, context: Context) = ToastUtils.showToast(message, context)
fun showToast(message: String?, context: Context) = ToastUtils.showToast(message, context)
@JvmName("showToastText")
fun String.showToast(context: Context) = ToastUtils.showToast(this, context)
