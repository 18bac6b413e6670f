/*
 * Holds the two navigation arguments for the department edit screen, `orgId` and `deptId`. Both
 * default to an empty string, and both are written to and read from a Bundle or a SavedStateHandle
 * under the same key names. When reading, a missing key falls back to the empty default, while a
 * key that is present but holds null throws IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepartmentEditFragmentArgs(
    public val orgId: String = "",
    public val deptId: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orgId", this.orgId)
    result.putString("deptId", this.deptId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orgId", this.orgId)
    result.set("deptId", this.deptId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DepartmentEditFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.setClassLoader(DepartmentEditFragmentArgs::class.java.getClassLoader())
      val __orgId : String
      // A missing key is treated differently from a stored null: a missing "orgId" becomes "",
      // while a present null fails.
      if (bundle.containsKey("orgId")) {
        __orgId = bundle.getString("orgId") ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
      } else {
        __orgId = ""
      }
      val __deptId : String
      if (bundle.containsKey("deptId")) {
        __deptId = bundle.getString("deptId") ?: throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value.")
      } else {
        __deptId = ""
      }
      return DepartmentEditFragmentArgs(__orgId, __deptId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DepartmentEditFragmentArgs {
      // The type is declared nullable because reading from the handle can yield null, which the
      // check below rejects before construction.
      val __orgId : String?
      if (savedStateHandle.contains("orgId")) {
        __orgId = savedStateHandle["orgId"]
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orgId = ""
      }
      val __deptId : String?
      if (savedStateHandle.contains("deptId")) {
        __deptId = savedStateHandle["deptId"]
        if (__deptId == null) {
          throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value")
        }
      } else {
        __deptId = ""
      }
      // After the checks, both values are known to be non-null, so they can be passed to the
      // non-null constructor parameters.
      return DepartmentEditFragmentArgs(__orgId, __deptId)
    }
  }
}
