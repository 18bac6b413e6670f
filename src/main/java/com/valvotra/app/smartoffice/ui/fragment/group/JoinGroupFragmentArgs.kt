/*
 * Carries five string arguments (a token, an organization name and id, an admin id and a
 * department id) into a screen and rebuilds them from a Bundle or a SavedStateHandle. Both writers
 * store each property under a key equal to its property name, and both readers look up those same
 * keys, so a round trip returns an equal object. On reading, a missing key takes the constructor
 * default, while a key that is present but holds null raises IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property defaults to an empty string except deptId, which defaults to "0"; the readers
 * repeat these same defaults for absent keys.
 */
data class JoinGroupFragmentArgs(
    val token: String = "",
    val orgName: String = "",
    val orgId: String = "",
    val adminId: String = "",
    val deptId: String = "0"
) : NavArgs {
  /**
   * Writes all five values unconditionally, so a Bundle from here always contains every key and
   * fromBundle never falls back to a default for it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("token", this.token)
    result.putString("orgName", this.orgName)
    result.putString("orgId", this.orgId)
    result.putString("adminId", this.adminId)
    result.putString("deptId", this.deptId)
    return result
  }

  /**
   * Uses the same key names as toBundle, so fromSavedStateHandle reads back exactly what this
   * stores.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("token", this.token)
    result.set("orgName", this.orgName)
    result.set("orgId", this.orgId)
    result.set("adminId", this.adminId)
    result.set("deptId", this.deptId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JoinGroupFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.classLoader = JoinGroupFragmentArgs::class.java.classLoader
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
         __token = ""
      }
      val __orgName : String?
      if (bundle.containsKey("orgName")) {
        __orgName = bundle.getString("orgName")
        if (__orgName == null) {
          throw IllegalArgumentException("Argument \"orgName\" is marked as non-null but was passed a null value.")
        }
      } else {
         __orgName = ""
      }
      val __orgId : String?
      if (bundle.containsKey("orgId")) {
        __orgId = bundle.getString("orgId")
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.")
        }
      } else {
         __orgId = ""
      }
      val __adminId : String?
      if (bundle.containsKey("adminId")) {
        __adminId = bundle.getString("adminId")
        if (__adminId == null) {
          throw IllegalArgumentException("Argument \"adminId\" is marked as non-null but was passed a null value.")
        }
      } else {
         __adminId = ""
      }
      val __deptId : String?
      if (bundle.containsKey("deptId")) {
        __deptId = bundle.getString("deptId")
        if (__deptId == null) {
          throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value.")
        }
      } else {
         // For example, a Bundle holding only "token" = "abc" yields token "abc", orgName, orgId
         // and adminId "", and deptId "0".
         __deptId = "0"
      }
      return JoinGroupFragmentArgs(
        token = __token,
        orgName = __orgName,
        orgId = __orgId,
        adminId = __adminId,
        deptId = __deptId
      )
    }

    /**
     * Applies the same per-key rules as fromBundle, but to a SavedStateHandle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JoinGroupFragmentArgs {
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle["token"]
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
         __token = ""
      }
      val __orgName : String?
      if (savedStateHandle.contains("orgName")) {
        __orgName = savedStateHandle["orgName"]
        if (__orgName == null) {
          throw IllegalArgumentException("Argument \"orgName\" is marked as non-null but was passed a null value")
        }
      } else {
         __orgName = ""
      }
      val __orgId : String?
      if (savedStateHandle.contains("orgId")) {
        __orgId = savedStateHandle["orgId"]
        if (__orgId == null) {
          throw IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value")
        }
      } else {
         __orgId = ""
      }
      val __adminId : String?
      if (savedStateHandle.contains("adminId")) {
        __adminId = savedStateHandle["adminId"]
        if (__adminId == null) {
          throw IllegalArgumentException("Argument \"adminId\" is marked as non-null but was passed a null value")
        }
      } else {
         __adminId = ""
      }
      val __deptId : String?
      if (savedStateHandle.contains("deptId")) {
        __deptId = savedStateHandle["deptId"]
        if (__deptId == null) {
          throw IllegalArgumentException("Argument \"deptId\" is marked as non-null but was passed a null value")
        }
      } else {
         // Matches the "0" default in the constructor and in fromBundle, so all three paths agree
         // when deptId is absent.
         __deptId = "0"
      }
      return JoinGroupFragmentArgs(
        token = __token,
        orgName = __orgName,
        orgId = __orgId,
        adminId = __adminId,
        deptId = __deptId
      )
    }
  }
}
