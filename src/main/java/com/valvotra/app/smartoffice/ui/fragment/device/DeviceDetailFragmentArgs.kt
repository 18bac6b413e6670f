/*
 * Holds three navigation arguments for a device detail screen (a model string, an sn string and
 * the isDirectAddDevice flag) and converts them to and from a Bundle or a SavedStateHandle. Both
 * directions use the same three keys, so values written by toBundle or toSavedStateHandle read
 * back unchanged through the matching from method. A missing key falls back to the constructor
 * default, but a key that is present with a null value raises IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults of empty strings and false match the fallbacks in both readers, so an empty Bundle
 * gives an object equal to DeviceDetailFragmentArgs().
 */
data class DeviceDetailFragmentArgs(
    val model: String = "",
    val sn: String = "",
    val isDirectAddDevice: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putBoolean("isDirectAddDevice", this.isDirectAddDevice)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["model"] = this.model
        result["sn"] = this.sn
        result["isDirectAddDevice"] = this.isDirectAddDevice
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceDetailFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = DeviceDetailFragmentArgs::class.java.classLoader
            val __model : String
            if (bundle.containsKey("model")) {
                // containsKey is true even when the stored value is null, so a key put as null
                // reaches this throw instead of the empty default.
                __model = bundle.getString("model") ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            } else {
                __model = ""
            }
            val __sn : String
            if (bundle.containsKey("sn")) {
                __sn = bundle.getString("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
            } else {
                __sn = ""
            }
            val __isDirectAddDevice : Boolean
            if (bundle.containsKey("isDirectAddDevice")) {
                __isDirectAddDevice = bundle.getBoolean("isDirectAddDevice")
            } else {
                __isDirectAddDevice = false
            }
            // For example, a Bundle holding only sn = "A1" gives model "", sn "A1" and
            // isDirectAddDevice false.
            return DeviceDetailFragmentArgs(__model, __sn, __isDirectAddDevice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceDetailFragmentArgs {
            val __model : String?
            if (savedStateHandle.contains("model")) {
                // contains checks only that the key exists, so an entry stored as null is caught
                // by the check below.
                __model = savedStateHandle["model"]
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                __model = ""
            }
            val __sn : String?
            if (savedStateHandle.contains("sn")) {
                __sn = savedStateHandle["sn"]
                if (__sn == null) {
                    throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
                }
            } else {
                __sn = ""
            }
            val __isDirectAddDevice : Boolean?
            if (savedStateHandle.contains("isDirectAddDevice")) {
                __isDirectAddDevice = savedStateHandle["isDirectAddDevice"]
                if (__isDirectAddDevice == null) {
                    // A Boolean entry stored as null cannot fill the non-null field, so it fails
                    // here instead of defaulting to false.
                    throw IllegalArgumentException("Argument \"isDirectAddDevice\" of type boolean does not support null values")
                }
            } else {
                __isDirectAddDevice = false
            }
            return DeviceDetailFragmentArgs(__model, __sn, __isDirectAddDevice)
        }
    }
}
