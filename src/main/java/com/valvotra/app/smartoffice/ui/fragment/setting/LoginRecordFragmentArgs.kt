/*
 * Carries an optional array of LoginRecord values as navigation arguments under the single key
 * "records", converting it to and from a Bundle or a SavedStateHandle. The from* factories rebuild
 * the array element by element, so both a missing key and a stored null give null records.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvotra.app.smartoffice.data.bean.LoginRecord

data class LoginRecordFragmentArgs(
    val records: Array<LoginRecord>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("records", this.records)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("records", this.records)
        return result
    }

    /**
     * Hashes by array contents, so two instances holding equal records in the same order hash
     * alike; a null array hashes to 0.
     */
    override fun hashCode(): Int {
        return records.contentHashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginRecordFragmentArgs {
            // The class loader must be set before reading so the LoginRecord parcelables can be
            // unmarshalled.
            bundle.classLoader = LoginRecordFragmentArgs::class.java.classLoader
            val __records : Array<LoginRecord>?
            if (bundle.containsKey("records")) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val __array = bundle.getParcelableArray("records")?.map {
                        // Each element is cast back to LoginRecord; an element of any other
                        // Parcelable type throws ClassCastException.
                        it as LoginRecord
                }?.toTypedArray()
                __records = __array
            } else {
                __records = null
            }
            return LoginRecordFragmentArgs(__records)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginRecordFragmentArgs {
            val __records : Array<LoginRecord>?
            if (savedStateHandle.contains("records")) {
                @Suppress("UNCHECKED_CAST")
                val __array = savedStateHandle.get<Array<Parcelable>>("records")?.map {
                        it as LoginRecord
                }?.toTypedArray()
                __records = __array
            } else {
                __records = null
            }
            return LoginRecordFragmentArgs(__records)
        }
    }
}
