/*
 * Carries the single code argument for ChangePhoneFragment and converts it to and from a Bundle or
 * a SavedStateHandle under the key "code". A missing key yields an empty string. A key that is
 * present with a null value is rejected with IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangePhoneFragmentArgs(
  val code: String = ""
) : NavArgs {
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("code", this.code)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): ChangePhoneFragmentArgs {
      // Sets the class loader before any read, as Bundle needs for unparcelling.
      bundle.setClassLoader(ChangePhoneFragmentArgs::class.java.classLoader)
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        if (__code == null) {
          // A present-but-null key fails here, unlike an absent key, which falls back to "".
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        __code = ""
      }
      return ChangePhoneFragmentArgs(__code)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePhoneFragmentArgs {
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        // Absent key gives the same empty default as fromBundle.
        __code = ""
      }
      return ChangePhoneFragmentArgs(__code)
    }
  }
}
