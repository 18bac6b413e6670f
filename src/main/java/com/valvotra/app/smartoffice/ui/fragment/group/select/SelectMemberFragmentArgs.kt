/*
 * Carries the navigation argument limit, the maximum selection count shown in the member picker,
 * which defaults to 100. It converts this value to and from a Bundle or a SavedStateHandle under
 * the key "limit".
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class SelectMemberFragmentArgs(
  public val limit: Int = 100
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("limit", this.limit)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("limit", this.limit)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectMemberFragmentArgs {
      bundle.setClassLoader(SelectMemberFragmentArgs::class.java.classLoader)
      val __limit : Int
      // A missing key falls back to 100 instead of failing.
      if (bundle.containsKey("limit")) {
        __limit = bundle.getInt("limit")
      } else {
        __limit = 100
      }
      return SelectMemberFragmentArgs(__limit)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectMemberFragmentArgs {
      val __limit : Int?
      if (savedStateHandle.contains("limit")) {
        // A key that is present but holds null throws, whereas a missing key defaults to 100.
        __limit = savedStateHandle["limit"]
        if (__limit == null) {
          throw IllegalArgumentException("Argument \"limit\" of type integer does not support null values")
        }
      } else {
        __limit = 100
      }
      return SelectMemberFragmentArgs(__limit)
    }
  }
}
