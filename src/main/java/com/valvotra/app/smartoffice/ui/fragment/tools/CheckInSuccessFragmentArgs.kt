/*
 * Carries the five values for a check-in success screen between navigation destinations and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers store every property
 * under its own name, and both readers look up those same keys, so renaming a key in one place
 * means renaming it in all four. Each reader uses the constructor's default for a missing key. It
 * throws IllegalArgumentException when a key is present but holds null.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here (0L, empty strings, 0) are repeated literally in both readers; if one is
 * changed without the others, a default-built instance no longer equals one read from an empty
 * Bundle.
 */
data class CheckInSuccessFragmentArgs(
    val time: Long = 0L,
    val model: String = "",
    val sn: String = "",
    val deviceName: String = "",
    val checkInType: Int = 0
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle on the result always takes the
     * containsKey branch and rebuilds an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("time", this.time)
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putString("deviceName", this.deviceName)
        result.putInt("checkInType", this.checkInType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("time", this.time)
        result.set("model", this.model)
        result.set("sn", this.sn)
        result.set("deviceName", this.deviceName)
        result.set("checkInType", this.checkInType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInSuccessFragmentArgs {
            // Gives the Bundle this class's class loader before any of its values are read.
            bundle.setClassLoader(CheckInSuccessFragmentArgs::class.java.classLoader)
            val _time : Long
            if (bundle.containsKey("time")) {
                // Long and Int are read as primitives, which cannot be null, so unlike the strings
                // they need no null check; getLong returns 0 if the key maps to a value of another
                // type.
                _time = bundle.getLong("time")
            } else {
                _time = 0L
            }
            val _model : String?
            if (bundle.containsKey("model")) {
                _model = bundle.getString("model")
                // A key that is present but mapped to null is rejected rather than defaulted:
                // putString("model", null) makes this throw, while leaving "model" out gives an
                // empty string.
                if (_model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                _model = ""
            }
            val _sn : String?
            if (bundle.containsKey("sn")) {
                _sn = bundle.getString("sn")
                if (_sn == null) {
                    throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
                }
            } else {
                _sn = ""
            }
            val _deviceName : String?
            if (bundle.containsKey("deviceName")) {
                _deviceName = bundle.getString("deviceName")
                if (_deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                _deviceName = ""
            }
            val _checkInType : Int
            if (bundle.containsKey("checkInType")) {
                _checkInType = bundle.getInt("checkInType")
            } else {
                _checkInType = 0
            }
            return CheckInSuccessFragmentArgs(_time, _model, _sn, _deviceName, _checkInType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckInSuccessFragmentArgs {
            val _time : Long?
            if (savedStateHandle.contains("time")) {
                // SavedStateHandle hands values back boxed, so even the Long and Int fields need
                // an explicit null check here, unlike in fromBundle.
                _time = savedStateHandle["time"]
                if (_time == null) {
                    throw IllegalArgumentException("Argument \"time\" of type long does not support null values")
                }
            } else {
                _time = 0L
            }
            val _model : String?
            if (savedStateHandle.contains("model")) {
                _model = savedStateHandle["model"]
                if (_model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                _model = ""
            }
            val _sn : String?
            if (savedStateHandle.contains("sn")) {
                _sn = savedStateHandle["sn"]
                if (_sn == null) {
                    throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
                }
            } else {
                _sn = ""
            }
            val _deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                _deviceName = savedStateHandle["deviceName"]
                if (_deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                _deviceName = ""
            }
            val _checkInType : Int?
            if (savedStateHandle.contains("checkInType")) {
                _checkInType = savedStateHandle["checkInType"]
                if (_checkInType == null) {
                    throw IllegalArgumentException("Argument \"checkInType\" of type integer does not support null values")
                }
            } else {
                _checkInType = 0
            }
            return CheckInSuccessFragmentArgs(_time, _model, _sn, _deviceName, _checkInType)
        }
    }
}
