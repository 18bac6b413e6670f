/*
 * Holds the model, sn and isAddDevice arguments and converts them to and from a Bundle or a
 * SavedStateHandle under those same key names. An absent key falls back to "", "" or false. A key
 * that is present with a null value throws IllegalArgumentException on the SavedStateHandle path
 * and on the Bundle path's string reads. equals and hashCode cover all three fields, so two
 * instances built from the same stored keys compare equal.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WifiDirectConnectFragmentArgs(
    val model: String = "",
    val sn: String = "",
    val isAddDevice: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putBoolean("isAddDevice", this.isAddDevice)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["model"] = this.model
        result["sn"] = this.sn
        result["isAddDevice"] = this.isAddDevice
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WifiDirectConnectFragmentArgs

        if (model != other.model) return false
        if (sn != other.sn) return false
        if (isAddDevice != other.isAddDevice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + sn.hashCode()
        // The flag adds 1 or 0. With empty model and sn, true hashes to 31*(31*0+0)+1 = 1 and
        // false hashes to 0.
        result = 31 * result + (if (isAddDevice) 1 else 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiDirectConnectFragmentArgs {
            // The loader is set before any read, and it applies to whatever values the Bundle must
            // unparcel.
            bundle.classLoader = WifiDirectConnectFragmentArgs::class.java.classLoader
            return WifiDirectConnectFragmentArgs(
                if (bundle.containsKey("model")) {
                    bundle.getString("model") ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("sn")) {
                    bundle.getString("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("isAddDevice")) {
                    // getBoolean gives false when the key holds null or a non-boolean value, so
                    // this path never throws for the flag.
                    bundle.getBoolean("isAddDevice")
                } else {
                    false
                },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WifiDirectConnectFragmentArgs {
            return WifiDirectConnectFragmentArgs(
                if (savedStateHandle.contains("model")) {
                    savedStateHandle["model"] ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                if (savedStateHandle.contains("sn")) {
                    savedStateHandle["sn"] ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                if (savedStateHandle.contains("isAddDevice")) {
                    // Unlike the Bundle path, a null stored under "isAddDevice" throws here
                    // because the parameter is a non-null Boolean.
                    savedStateHandle["isAddDevice"] ?: throw IllegalArgumentException("Argument \"isAddDevice\" of type boolean does not support null values")
                } else {
                    false
                },
            )
        }
    }
}
