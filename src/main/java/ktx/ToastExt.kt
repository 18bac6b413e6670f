package ktx

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
fun toast(message: String?, context: Context) = ToastUtils.showToast(message, context)
