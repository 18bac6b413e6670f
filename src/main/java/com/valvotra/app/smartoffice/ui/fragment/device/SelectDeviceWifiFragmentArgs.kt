/*
 * Carries an optional array of PrinterWifiInfo to this fragment, writing it under the "wifiList"
 * key into a Bundle or a SavedStateHandle and reading it back. Each writer and its matching
 * factory must use the same key, and a missing key and a stored null both give a null wifiList.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo

data class SelectDeviceWifiFragmentArgs(
    val wifiList: Array<PrinterWifiInfo>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array is stored as a Parcelable array, so fromBundle must copy it back one element
        // at a time.
        result.putParcelableArray("wifiList", this.wifiList as Array<Parcelable?>?)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("wifiList", this.wifiList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDeviceWifiFragmentArgs {
            // Lets the bundle find the PrinterWifiInfo class when it rebuilds the array's
            // elements.
            bundle.classLoader = SelectDeviceWifiFragmentArgs::class.java.classLoader
            val __wifiList : Array<PrinterWifiInfo>?
            if (bundle.containsKey("wifiList")) {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val __parcelableArray = bundle.getParcelableArray("wifiList")
                if (__parcelableArray != null) {
                    // The array comes back as Parcelable elements rather than a PrinterWifiInfo
                    // array, so each element is cast into a new typed array. An element of any
                    // other type throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    __wifiList = Array(__parcelableArray.size) { i ->
                        __parcelableArray[i] as PrinterWifiInfo
                    }
                } else {
                    __wifiList = null
                }
            } else {
                __wifiList = null
            }
            return SelectDeviceWifiFragmentArgs(__wifiList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectDeviceWifiFragmentArgs {
            val __wifiList : Array<PrinterWifiInfo>?
            if (savedStateHandle.contains("wifiList")) {
                @Suppress("UNCHECKED_CAST")
                val __parcelableArray = savedStateHandle.get<Array<Parcelable?>?>("wifiList")
                if (__parcelableArray != null) {
                    @Suppress("UNCHECKED_CAST")
                    __wifiList = Array(__parcelableArray.size) { i ->
                        __parcelableArray[i] as PrinterWifiInfo
                    }
                } else {
                    __wifiList = null
                }
            } else {
                __wifiList = null
            }
            return SelectDeviceWifiFragmentArgs(__wifiList)
        }
    }

}
