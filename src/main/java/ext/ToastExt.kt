/*
 * Each form calls util.ToastUtils.showToast.
 */
package ext

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
fun showToast(message: String?, context: Context) = ToastUtils.showToast(message, context)
fun toast(message: String?, context: Context) = ToastUtils.showToast(message, context)
/**
 * JVM names keep these String extensions from clashing with the top-level toast and showToast,
 * which have the same (String, Context) signature.
 */
@JvmName("toastText")
fun String.toast(context: Context) = ToastUtils.showToast(this, context)
@JvmName("showToastText")
fun String.showToast(context: Context) = ToastUtils.showToast(this, context)
