/*
 * Holds the group name and group id that are passed to the product list screen, and converts them
 * to and from a `Bundle` and a `SavedStateHandle` under the keys "groupName" and "groupId". Both
 * parsers apply the same rule to each key: a missing key falls back to an empty string, and a key
 * that is present with a null value throws `IllegalArgumentException`. Writing with `toBundle` and
 * reading with `fromBundle` yields an equal instance.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The empty-string defaults apply when the object is built without arguments, and they match the
 * fallback the parsers use for missing keys.
 */
data class ProductListFragmentArgs(
  val groupName: String = "",
  val groupId: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("groupName", this.groupName)
    result.putString("groupId", this.groupId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["groupName"] = this.groupName
    result["groupId"] = this.groupId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
      // The class loader is set before any value is read, so the bundle unmarshals its contents
      // with this class's loader.
      bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
      val __groupName : String?
      if (bundle.containsKey("groupName")) {
        __groupName = bundle.getString("groupName")
        if (__groupName == null) {
          throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __groupName = ""
      }
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __groupId = ""
      }
      return ProductListFragmentArgs(__groupName, __groupId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductListFragmentArgs {
      val __groupName : String?
      if (savedStateHandle.contains("groupName")) {
        __groupName = savedStateHandle["groupName"]
        if (__groupName == null) {
          throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value")
        }
      } else {
        __groupName = ""
      }
      val __groupId : String?
      if (savedStateHandle.contains("groupId")) {
        __groupId = savedStateHandle["groupId"]
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value")
        }
      } else {
        __groupId = ""
      }
      return ProductListFragmentArgs(__groupName, __groupId)
    }
  }
}
