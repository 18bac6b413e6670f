/*
 * Carries the single orgId argument of the group info screen and converts it between its data
 * class form, a Bundle and a SavedStateHandle, all keyed by the literal orgId.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyGroupInfoFragmentArgs(
  val orgId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orgId", this.orgId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orgId", this.orgId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyGroupInfoFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.setClassLoader(MyGroupInfoFragmentArgs::class.java.classLoader)
      val __orgId : String?
      if (bundle.containsKey("orgId")) {
        __orgId = bundle.getString("orgId")
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orgId = ""
      }
      return MyGroupInfoFragmentArgs(__orgId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyGroupInfoFragmentArgs {
      val __orgId : String?
      if (savedStateHandle.contains("orgId")) {
        __orgId = savedStateHandle["orgId"]
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orgId = ""
      }
      return MyGroupInfoFragmentArgs(__orgId)
    }
  }
}
