/*
 * Holds the one optional navigation argument of the group list screen, an invite count, and moves
 * it in and out of a Bundle or a SavedStateHandle under the key "inviteNumber". Both writers and
 * both readers use that same key, so a round trip returns the same value.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Defaults to 0, which the list screen treats as no invite badge to show.
 */
data class MyGroupListFragmentArgs(
    val inviteNumber: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("inviteNumber", this.inviteNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("inviteNumber", this.inviteNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyGroupListFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = MyGroupListFragmentArgs::class.java.classLoader
            val __inviteNumber : Int
            // A missing key falls back to 0, matching the constructor default.
            if (bundle.containsKey("inviteNumber")) {
                __inviteNumber = bundle.getInt("inviteNumber")
            } else {
                __inviteNumber = 0
            }
            return MyGroupListFragmentArgs(__inviteNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyGroupListFragmentArgs {
            val __inviteNumber : Int?
            if (savedStateHandle.contains("inviteNumber")) {
                __inviteNumber = savedStateHandle["inviteNumber"]
                // A key that is present but holds null is rejected rather than defaulted; only an
                // absent key gives 0.
                if (__inviteNumber == null) {
                    throw IllegalArgumentException("Argument \"inviteNumber\" of type integer does not support null values")
                }
            } else {
                __inviteNumber = 0
            }
            return MyGroupListFragmentArgs(__inviteNumber)
        }
    }
}
