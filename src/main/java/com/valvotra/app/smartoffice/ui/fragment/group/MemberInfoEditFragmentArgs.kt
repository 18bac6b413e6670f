/*
 * Holds the two string arguments of the member info edit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys orgId and memberId. The to-functions always write
 * both keys, and the matching from-functions read them back, so a round trip produces an equal
 * object.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MemberInfoEditFragmentArgs(
  public val orgId: String = "",
  public val memberId: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orgId", this.orgId)
    result.putString("memberId", this.memberId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orgId", this.orgId)
    result.set("memberId", this.memberId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MemberInfoEditFragmentArgs {
      bundle.setClassLoader(MemberInfoEditFragmentArgs::class.java.classLoader)
      val __orgId : String
      // A missing key falls back to an empty string, but a key present with a null value throws.
      // For example, a Bundle holding only orgId "o1" gives orgId "o1" and memberId "".
      if (bundle.containsKey("orgId")) {
        __orgId = bundle.getString("orgId") ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
      } else {
        __orgId = ""
      }
      val __memberId : String
      if (bundle.containsKey("memberId")) {
        __memberId = bundle.getString("memberId") ?: throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.")
      } else {
        __memberId = ""
      }
      return MemberInfoEditFragmentArgs(__orgId, __memberId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MemberInfoEditFragmentArgs {
      val __orgId : String
      // Follows the same rule as fromBundle: an absent key gives "", while a key stored with a
      // null value throws IllegalArgumentException.
      if (savedStateHandle.contains("orgId")) {
        __orgId = savedStateHandle["orgId"] ?: throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
      } else {
        __orgId = ""
      }
      val __memberId : String
      if (savedStateHandle.contains("memberId")) {
        __memberId = savedStateHandle["memberId"] ?: throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value")
      } else {
        __memberId = ""
      }
      return MemberInfoEditFragmentArgs(__orgId, __memberId)
    }
  }
}
