/*
 * Converts the single `wechatCode` navigation argument between a typed value and either a `Bundle`
 * or a `SavedStateHandle`. The `to*` methods write it under the key "wechatCode", and the `from*`
 * factories read it back from that key. A missing key falls back to "0", the constructor default,
 * while a key that is present but holds null throws `IllegalArgumentException`.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BindPhoneFragmentArgs(
        val wechatCode: String = "0"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wechatCode", this.wechatCode)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("wechatCode", this.wechatCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BindPhoneFragmentArgs {
            // Sets the class loader the bundle uses when it unpacks its stored values, before any
            // value is read.
            bundle.classLoader = BindPhoneFragmentArgs::class.java.classLoader
            val __wechatCode : String
            // A missing key and an explicit null are handled differently: `Bundle()` gives "0",
            // while `putString("wechatCode", null)` throws below.
            if (bundle.containsKey("wechatCode")) {
                __wechatCode = bundle.getString("wechatCode") ?: throw IllegalArgumentException("Argument \"wechatCode\" is marked as non-null but was passed a null value.")
            } else {
                __wechatCode = "0"
            }
            return BindPhoneFragmentArgs(__wechatCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BindPhoneFragmentArgs {
            val __wechatCode : String?
            if (savedStateHandle.contains("wechatCode")) {
                __wechatCode = savedStateHandle["wechatCode"]
                if (__wechatCode == null) {
                    throw IllegalArgumentException("Argument \"wechatCode\" is marked as non-null but was passed a null value")
                }
            } else {
                // This is the same default as the constructor, so the output of
                // `toSavedStateHandle()` on a default instance reads back as "0".
                __wechatCode = "0"
            }
            return BindPhoneFragmentArgs(__wechatCode)
        }
    }
}
