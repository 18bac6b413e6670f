/*
 * Holds the integer navigation argument "type" for the phone-and-code screen and converts it to
 * and from a Bundle or a SavedStateHandle under that key. Both readers fall back to 1 when the key
 * is absent, matching the constructor default.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InputPhoneAndCodeFragmentArgs(
   val type: Int = 1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputPhoneAndCodeFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = InputPhoneAndCodeFragmentArgs::class.java.classLoader
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 1
            }
            return InputPhoneAndCodeFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InputPhoneAndCodeFragmentArgs {
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get<Int>("type")
                // A SavedStateHandle can hold an explicit null under a present key; that case
                // throws instead of falling back to 1.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                __type = 1
            }
            return InputPhoneAndCodeFragmentArgs(__type)
        }
    }
}
