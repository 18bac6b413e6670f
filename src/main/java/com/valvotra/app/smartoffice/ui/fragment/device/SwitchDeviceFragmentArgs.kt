/*
 * Carries the switch-device screen's three arguments (sn, groupId and an optional
 * GroupBoundDevice) and converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * fromBundle share the keys "sn", "groupId" and "device", and so do toSavedStateHandle and
 * fromSavedStateHandle, so a value written by one is read back by its partner. An absent key falls
 * back to the constructor default, but a key that is present with a null string value throws
 * IllegalArgumentException. How the device is stored depends on which interface GroupBoundDevice
 * implements, and this is checked by reflection on every call.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The defaults match what both readers return for absent keys, so SwitchDeviceFragmentArgs()
 * equals the result of fromBundle on an empty Bundle.
 */
data class SwitchDeviceFragmentArgs(
    val sn: String = "",
    val groupId: String = "",
    val device: GroupBoundDevice? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sn", this.sn)
        result.putString("groupId", this.groupId)
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable. If it implements neither, no "device" key is written and fromBundle later
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
            result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
            result.putSerializable("device", this.device as java.io.Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sn"] = this.sn
        result["groupId"] = this.groupId
        if (Parcelable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
            result["device"] = this.device as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
            result["device"] = this.device as java.io.Serializable?
        }
        return result
    }

    /**
     * All three fields take part, and device is compared with its own equals, so args that differ
     * only in having a null device versus a non-null device are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SwitchDeviceFragmentArgs

        if (sn != other.sn) return false
        if (groupId != other.groupId) return false
        if (device != other.device) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is combined with a factor of 31, and a null device counts as 0. For the
        // default instance, 31*(31*0+0)+0 gives 0, since the empty string also hashes to 0.
        var result = sn.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (device?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchDeviceFragmentArgs {
            // Setting the class loader before any read lets a Bundle that arrived through a parcel
            // rebuild the app's GroupBoundDevice class.
            bundle.classLoader = SwitchDeviceFragmentArgs::class.java.classLoader
            return SwitchDeviceFragmentArgs(
                if (bundle.containsKey("sn")) {
                    // containsKey separates the two cases: an absent key gives "", while a key
                    // explicitly mapped to null is rejected.
                    bundle.getString("sn") ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("groupId")) {
                    bundle.getString("groupId") ?: throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("device")) {
                    // This check runs only when a "device" key exists, so a Bundle without one
                    // never triggers the exception.
                    if (!Parcelable::class.java.isAssignableFrom(GroupBoundDevice::class.java) &&
                        !Serializable::class.java.isAssignableFrom(GroupBoundDevice::class.java)
                    ) {
                        throw UnsupportedOperationException(GroupBoundDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The cast throws ClassCastException if something other than a
                    // GroupBoundDevice was stored under "device".
                    bundle.get("device") as GroupBoundDevice?
                } else {
                    null
                },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchDeviceFragmentArgs {
            return SwitchDeviceFragmentArgs(
                if (savedStateHandle.contains("sn")) {
                    // The stored value's type is inferred from the constructor parameter, and a
                    // present-but-null entry throws just as the Bundle path does.
                    savedStateHandle["sn"] ?: throw IllegalArgumentException("Argument \"sn\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                if (savedStateHandle.contains("groupId")) {
                    savedStateHandle["groupId"] ?: throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                if (savedStateHandle.contains("device")) {
                    if (!Parcelable::class.java.isAssignableFrom(GroupBoundDevice::class.java) &&
                        !Serializable::class.java.isAssignableFrom(GroupBoundDevice::class.java)
                    ) {
                        throw UnsupportedOperationException(GroupBoundDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    savedStateHandle["device"]
                } else {
                    null
                },
            )
        }
    }
}
