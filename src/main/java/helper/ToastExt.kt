package helper

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
fun showToast(message: String?, context: Context) = ToastUtils.showToast(message, context)
