/*
 * Carries the three arguments the set-network-success screen receives (model, sn, isNetwork) and
 * converts them to and from a Bundle or a SavedStateHandle under the same string keys. toBundle
 * and toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields
 * back, use the constructor defaults when a key is absent, and throw IllegalArgumentException when
 * a key is present but holds null. A round trip only recovers the same values if the keys stay
 * identical across all four methods.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults (empty strings, isNetwork true) match the fallbacks in both from methods, so an
 * instance built with no arguments equals one read from an empty Bundle.
 */
data class SetNetworkSuccessFragmentArgs(
    val model: String = "",
    val sn: String = "",
    val isNetwork: Boolean = true,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written even when it holds its default, so reading this Bundle back never
        // takes a missing-key branch.
        val __result = Bundle()
        __result.putString("model", this.model)
        __result.putString("sn", this.sn)
        __result.putBoolean("isNetwork", this.isNetwork)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("model", this.model)
        __result.set("sn", this.sn)
        __result.set("isNetwork", this.isNetwork)
        return __result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): SetNetworkSuccessFragmentArgs {
            // The class loader is set before any value is read, so unparcelling the Bundle's
            // contents uses this class's loader.
            bundle.setClassLoader(SetNetworkSuccessFragmentArgs::class.java.classLoader)
            val __model : String?
            if (bundle.containsKey("model")) {
                __model = bundle.getString("model")
                // A present key with a null value is rejected rather than defaulted:
                // putString("model", null) makes this throw, whereas leaving "model" out yields
                // "".
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                __model = ""
            }
            val __sn : String?
            if (bundle.containsKey("sn")) {
                __sn = bundle.getString("sn")
                if (__sn == null) {
                    throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
                }
            } else {
                __sn = ""
            }
            val __isNetwork : Boolean
            if (bundle.containsKey("isNetwork")) {
                // getBoolean cannot return null, so there is no null check here; a key holding a
                // non-Boolean value reads as false.
                __isNetwork = bundle.getBoolean("isNetwork")
            } else {
                __isNetwork = true
            }
            return SetNetworkSuccessFragmentArgs(__model, __sn, __isNetwork)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SetNetworkSuccessFragmentArgs {
            val __model : String?
            if (savedStateHandle.contains("model")) {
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
            val __isNetwork : Boolean?
            if (savedStateHandle.contains("isNetwork")) {
                // Unlike a Bundle boolean, the handle can hold an explicit null for isNetwork, so
                // that case is checked and rejected.
                __isNetwork = savedStateHandle["isNetwork"]
                if (__isNetwork == null) {
                    throw IllegalArgumentException("Argument \"isNetwork\" of type boolean does not support null values")
                }
            } else {
                __isNetwork = true
            }
            // Each local is non-null by now, because it was either read and checked or defaulted,
            // so it can be passed to the non-null constructor parameters.
            return SetNetworkSuccessFragmentArgs(__model, __sn, __isNetwork)
        }
    }
}
