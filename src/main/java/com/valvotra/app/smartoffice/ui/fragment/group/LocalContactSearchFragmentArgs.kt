/*
 * Carries the optional selected-contact array into the contact search screen and converts it to
 * and from a Bundle or a SavedStateHandle under the "selectContacts" key. Both from functions
 * return null contacts for a missing key and for a stored null. Otherwise they copy each element
 * into a new LocalContactData array.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvotra.app.smartoffice.data.bean.LocalContactData

data class LocalContactSearchFragmentArgs(
  val selectContacts: Array<LocalContactData>? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("selectContacts", this.selectContacts)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectContacts", this.selectContacts)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocalContactSearchFragmentArgs {
      // Setting the class loader lets the bundle unparcel LocalContactData entries, which are app
      // classes rather than framework ones.
      bundle.setClassLoader(LocalContactSearchFragmentArgs::class.java.classLoader)
      val __selectContacts : Array<LocalContactData>?
      if (bundle.containsKey("selectContacts")) {
        val __array = bundle.getParcelableArray("selectContacts")
        if (__array != null) {
          // getParcelableArray returns Array<Parcelable>, so each element is cast into a new typed
          // array, and an element of any other type throws ClassCastException.
          __selectContacts = Array<LocalContactData>(__array.size) {__array[it] as LocalContactData}
        } else {
          __selectContacts = null
        }
      } else {
        __selectContacts = null
      }
      return LocalContactSearchFragmentArgs(__selectContacts)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocalContactSearchFragmentArgs {
      val __selectContacts : Array<LocalContactData>?
      if (savedStateHandle.contains("selectContacts")) {
        // The stored value is read as Array<Parcelable> and copied element by element, the same
        // way as in fromBundle.
        val __array = savedStateHandle.get<Array<Parcelable>?>("selectContacts")
        if (__array != null) {
          __selectContacts = Array<LocalContactData>(__array.size) {__array[it] as LocalContactData}
        } else {
          __selectContacts = null
        }
      } else {
        __selectContacts = null
      }
      return LocalContactSearchFragmentArgs(__selectContacts)
    }
  }
}
