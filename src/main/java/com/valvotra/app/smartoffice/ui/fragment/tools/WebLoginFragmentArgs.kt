/*
 * Carries a type code string and an optional ScanResult as navigation arguments, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "type" and "scanResult". Each
 * direction checks at runtime whether ScanResult is Parcelable or Serializable to choose how it is
 * stored. Reading gives "" for an absent type and null for an absent scan result, but rejects a
 * type key that is present with a null value.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvotra.app.smartoffice.data.bean.ScanResult
import java.io.Serializable

data class WebLoginFragmentArgs(
    val type: String = "",
    val scanResult: ScanResult? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable. The safe cast also stores null when scanResult is null.
        if (Parcelable::class.java.isAssignableFrom(ScanResult::class.java)) {
            result.putParcelable("scanResult", this.scanResult as? Parcelable)
            return result
        } else if (Serializable::class.java.isAssignableFrom(ScanResult::class.java)) {
            result.putSerializable("scanResult", this.scanResult as? Serializable)
            return result
        } else {
            // When ScanResult is neither kind, only the type is written, and reading it back gives
            // a null scan result.
            return result
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["type"] = this.type
        if (Parcelable::class.java.isAssignableFrom(ScanResult::class.java)) {
            result["scanResult"] = this.scanResult as? Parcelable
            return result
        } else if (Serializable::class.java.isAssignableFrom(ScanResult::class.java)) {
            result["scanResult"] = this.scanResult as? Serializable
            return result
        } else {
            return result
        }
    }

    /**
     * Compares both properties, so two instances with equal type and equal (or both null) scan
     * results are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebLoginFragmentArgs

        if (type != other.type) return false
        if (scanResult != other.scanResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // With the defaults, type "" hashes to 0 and a null scanResult adds 0, so the result is 31
        // * 0 + 0 = 0.
        result = 31 * result + (scanResult?.hashCode() ?: 0)
        return result
    }

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebLoginFragmentArgs {
            // Sets the class loader so that unparcelling the ScanResult stored in the bundle can
            // resolve the app's class.
            bundle.classLoader = WebLoginFragmentArgs::class.java.classLoader
            val type: String
            if (bundle.containsKey("type")) {
                val typeName = bundle.getString("type")
                if (typeName == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
                type = typeName
            } else {
                type = ""
            }
            val scanResult: ScanResult?
            if (bundle.containsKey("scanResult")) {
                if (Parcelable::class.java.isAssignableFrom(ScanResult::class.java) || Serializable::class.java.isAssignableFrom(
                        ScanResult::class.java
                    )
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    scanResult = bundle["scanResult"] as ScanResult?
                } else {
                    throw UnsupportedOperationException("${ScanResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                scanResult = null
            }
            return WebLoginFragmentArgs(type, scanResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebLoginFragmentArgs {
            val type: String
            if (savedStateHandle.contains("type")) {
                // A value of another type under "type" makes this cast throw ClassCastException
                // before the null check is reached.
                val typeName = savedStateHandle["type"] as String?
                if (typeName == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
                type = typeName
            } else {
                type = ""
            }
            val scanResult: ScanResult?
            if (savedStateHandle.contains("scanResult")) {
                if (Parcelable::class.java.isAssignableFrom(ScanResult::class.java) || Serializable::class.java.isAssignableFrom(
                        ScanResult::class.java
                    )
                ) {
                    scanResult = savedStateHandle["scanResult"] as ScanResult?
                } else {
                    throw UnsupportedOperationException("${ScanResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                scanResult = null
            }
            return WebLoginFragmentArgs(type, scanResult)
        }
    }
}
