/*
 * Holds the two string navigation arguments of the add-by-phone screen, deptId and deptName, and
 * converts them to and from a Bundle or a SavedStateHandle under the same keys. Both read paths
 * treat a missing key as the default value. Both reject a key that is present but holds null by
 * throwing IllegalArgumentException. So toBundle then fromBundle, or toSavedStateHandle then
 * fromSavedStateHandle, gives back an equal instance.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AddMemberByPhoneFragmentArgs(
  val deptId: String = "",
  val deptName: String = ""
) : NavArgs {
  @Suppress("UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deptId", this.deptId)
    result.putString("deptName", this.deptName)
    return result
  }

  /**
   * Writes both values under the keys that fromSavedStateHandle reads, so the two methods undo
   * each other.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deptId", this.deptId)
    result.set("deptName", this.deptName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddMemberByPhoneFragmentArgs {
      // Sets the class loader before the first get, so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(AddMemberByPhoneFragmentArgs::class.java.classLoader)
      val __deptId : String
      // containsKey tells an absent key, which falls back to the default, apart from a key stored
      // with null, which throws; a Bundle without "deptId" still yields a valid instance.
      if (bundle.containsKey("deptId")) {
        __deptId = bundle.getString("deptId") ?:
            throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value.")
      } else {
        __deptId = ""
      }
      val __deptName : String
      if (bundle.containsKey("deptName")) {
        __deptName = bundle.getString("deptName") ?:
            throw IllegalArgumentException("Argument \"deptName\" is marked as non-null but was passed a null value.")
      } else {
        __deptName = ""
      }
      return AddMemberByPhoneFragmentArgs(__deptId, __deptName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMemberByPhoneFragmentArgs {
      val __deptId : String?
      if (savedStateHandle.contains("deptId")) {
        // A key present with a null value is rejected here just as in fromBundle, so both sources
        // give the same result for the same data.
        __deptId = savedStateHandle["deptId"]
        if (__deptId == null) {
          throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value")
        }
      } else {
        __deptId = ""
      }
      val __deptName : String?
      if (savedStateHandle.contains("deptName")) {
        __deptName = savedStateHandle["deptName"]
        if (__deptName == null) {
          throw IllegalArgumentException("Argument \"deptName\" is marked as non-null but was passed a null value")
        }
      } else {
        __deptName = ""
      }
      return AddMemberByPhoneFragmentArgs(__deptId, __deptName)
    }
  }
}
