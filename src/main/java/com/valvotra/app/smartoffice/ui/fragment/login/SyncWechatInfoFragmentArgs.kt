/*
 * Carries a single string navigation argument, wechatCode, between a typed object and either a
 * Bundle or a SavedStateHandle, writing and reading it under the key "wechatCode". Both readers
 * fall back to "0" when the key is absent, but throw IllegalArgumentException when the key is
 * present with a null value. So a missing key and an explicit null are handled differently.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * @param wechatCode  微信code，未传入时为"0"
 */
data class SyncWechatInfoFragmentArgs(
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
        fun fromBundle(bundle: Bundle): SyncWechatInfoFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = SyncWechatInfoFragmentArgs::class.java.classLoader
            val __wechatCode : String?
            if (bundle.containsKey("wechatCode")) {
                __wechatCode = bundle.getString("wechatCode")
                // For example, a Bundle filled with putString("wechatCode", null) reaches this
                // throw, while an empty Bundle yields wechatCode "0".
                if (__wechatCode == null) {
                    throw IllegalArgumentException("Argument \"wechatCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __wechatCode = "0"
            }
            return SyncWechatInfoFragmentArgs(__wechatCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SyncWechatInfoFragmentArgs {
            val __wechatCode : String?
            if (savedStateHandle.contains("wechatCode")) {
                __wechatCode = savedStateHandle["wechatCode"]
                if (__wechatCode == null) {
                    throw
                    IllegalArgumentException("Argument \"wechatCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __wechatCode = "0"
            }
            return SyncWechatInfoFragmentArgs(__wechatCode)
        }
    }

}
