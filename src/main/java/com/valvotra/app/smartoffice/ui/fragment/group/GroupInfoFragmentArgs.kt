/*
 * Carries one navigation argument, hasCert, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "hasCert". When the key is absent, both readers fall back to
 * false, which matches the constructor default.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupInfoFragmentArgs(
    val hasCert: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasCert", this.hasCert)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hasCert", this.hasCert)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupInfoFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = GroupInfoFragmentArgs::class.java.classLoader
            val __hasCert : Boolean
            if (bundle.containsKey("hasCert")) {
                __hasCert = bundle.getBoolean("hasCert")
            } else {
                __hasCert = false
            }
            return GroupInfoFragmentArgs(__hasCert)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.valvotra.app.smartoffice.ui.fragment.group.GroupInfoFragmentArgs {
            val __hasCert : Boolean?
            if (savedStateHandle.contains("hasCert")) {
                __hasCert = savedStateHandle["hasCert"]
                // A key that is present but holds null is rejected. This differs from a missing
                // key, which falls back to false.
                if (__hasCert == null) {
                    throw IllegalArgumentException("Argument \"hasCert\" of type boolean does not support null values")
                }
            } else {
                __hasCert = false
            }
            return GroupInfoFragmentArgs(__hasCert)
        }
    }
}
