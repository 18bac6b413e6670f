/*
 * Carries two navigation arguments, type and orgId, and converts them to and from a Bundle or a
 * SavedStateHandle under the same key names. Both readers fall back to 0 and an empty string when
 * a key is absent. They throw IllegalArgumentException when orgId is present but null, and
 * fromSavedStateHandle does the same for a null type. A round trip through toBundle or
 * toSavedStateHandle therefore restores the same values.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SendCodeFragmentArgs(
    val type: Int = 0,
    val orgId: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("orgId", this.orgId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["type"] = this.type
        result["orgId"] = this.orgId
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SendCodeFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = SendCodeFragmentArgs::class.java.classLoader
            val __type: Int
            if (bundle.containsKey("type")) {
                // getInt cannot yield null, so unlike the SavedStateHandle path there is no null
                // check for type.
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            val __orgId: String
            if (bundle.containsKey("orgId")) {
                __orgId = bundle.getString("orgId")
                    ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
            } else {
                __orgId = ""
            }
            return SendCodeFragmentArgs(__type, __orgId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SendCodeFragmentArgs {
            // Declared nullable because the handle can hold an explicit null for the key; contains
            // is what tells that case apart from a missing key.
            val __type: Int?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                __type = 0
            }
            val __orgId: String?
            if (savedStateHandle.contains("orgId")) {
                __orgId = savedStateHandle["orgId"]
                if (__orgId == null) {
                    throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
                }
            } else {
                __orgId = ""
            }
            return SendCodeFragmentArgs(__type, __orgId)
        }
    }
}
