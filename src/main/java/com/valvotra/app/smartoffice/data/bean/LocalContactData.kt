package com.valvotra.app.smartoffice.data.bean

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocalContactData(
  val name: String,
  val mobile: String,
  var isChecked: Boolean = false
) : Parcelable {

  // Contacts are equal by name and mobile; the check state is ignored.
  override fun equals(other: Any?): Boolean {
    if (null == other || other !is LocalContactData) return false
    return name == other.name && mobile == other.mobile
  }

  /**
   * The hash uses only name and mobile, matching equals, so toggling isChecked keeps hash lookups
   * valid.
   */
  override fun hashCode(): Int = name.hashCode() * 31 + mobile.hashCode()
}
