/*
 * Carries three string navigation arguments, wifiType, model and sn, between a Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write each field with its
 * own name as the key. fromBundle and fromSavedStateHandle read the same keys back, so the key
 * strings must match across all four methods. When reading, a missing key falls back to an empty
 * string. A key that is present but holds null throws IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectWifiFragmentArgs(
    val wifiType: String = "",
    val model: String = "",
    val sn: String = ""
) : NavArgs {
    /**
     * Writes every field, even an empty one, so a later fromBundle finds each key present with a
     * non-null value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wifiType", this.wifiType)
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("wifiType", this.wifiType)
        result.set("model", this.model)
        result.set("sn", this.sn)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectWifiFragmentArgs {
            var wifiType: String
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(SelectWifiFragmentArgs::class.java.classLoader)
            // Treats an absent key differently from one stored as null. For example, a bundle
            // holding only model="X" yields ("", "X", ""), while a bundle holding wifiType=null
            // throws.
            if (bundle.containsKey("wifiType")) {
                wifiType = bundle.getString("wifiType")
                    ?: throw IllegalArgumentException("Argument \"wifiType\" is marked as non-null but was passed a null value.")
            } else {
                wifiType = ""
            }
            var model: String
            if (bundle.containsKey("model")) {
                model = bundle.getString("model")
                    ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            } else {
                model = ""
            }
            var sn: String
            if (bundle.containsKey("sn")) {
                sn = bundle.getString("sn")
                    ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
            } else {
                sn = ""
            }
            return SelectWifiFragmentArgs(wifiType, model, sn)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectWifiFragmentArgs {
            // Starts from the same empty defaults as fromBundle. A value is replaced only when its
            // key exists, and the following check rejects an explicit null.
            var wifiType: String? = ""
            var model: String? = ""
            if (savedStateHandle.contains("wifiType")) {
                wifiType = savedStateHandle.get<String>("wifiType")
                if (wifiType == null) {
                    throw IllegalArgumentException("Argument \"wifiType\" is marked as non-null but was passed a null value")
                }
            }
            if (savedStateHandle.contains("model")) {
                model = savedStateHandle.get<String>("model")
                if (model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            }
            var sn: String? = ""
            if (savedStateHandle.contains("sn")) {
                sn = savedStateHandle.get<String>("sn")
                if (sn == null) {
                    throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
                }
            }
            // These casts cannot fail, because each variable holds either its "" default or a
            // value already checked to be non-null.
            return SelectWifiFragmentArgs(
                wifiType as String,
                model as String,
                sn as String
            )
        }
    }
}
