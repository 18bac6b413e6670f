package common

import android.content.Context
import util.ToastUtils

// Short toasts; see util.ToastUtils.
/** The password as sent to the server; see util.ToastUtils.encryptPassword. */
fun String.encrypt(): String = ToastUtils.encryptPassword(this)
