package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.LocalContactData

/**
 * Not instantiable; callers use the companion functions, which return NavDirections for this
 * fragment's own action and the global actions.
 */
class LocalContactFragmentDirections private constructor() {
  /**
   * As a data class with an Array property, its equals and hashCode compare the array by
   * reference, not by contents.
   */
  data class ActionLocalContactFragmentToLocalContactSearchFragment(
    val selectContacts: Array<LocalContactData>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_localContactFragment_to_localContactSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one LocalContactSearchFragmentArgs reads. A null array is still
        // stored under the key, and the reader turns it back into null.
        result.putParcelableArray("selectContacts", this.selectContacts)
        return result
      }
  }

  companion object {
    /**
     * Global actions only forward to NavigationDirections. Omitted arguments take the defaults
     * declared here, such as maxLength 20 and zoom 16.
     */
    fun actionGlobalInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionGlobalInput(maxLength, text, hint, title)

    fun actionGlobalLocation(
      latitude: Float = 0.0F,
      longitude: Float = 0.0F,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionGlobalLocation(latitude, longitude, name, address, zoom)

    fun actionGlobalFirst(): NavDirections = NavigationDirections.actionGlobalFirst()

    fun actionGlobalSecond(): NavDirections = NavigationDirections.actionGlobalSecond()

    fun actionGlobalDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionGlobalDepartment(orgId, deptId, title)

    fun actionGlobalWithValue(value: Int = 100): NavDirections =
        NavigationDirections.actionGlobalWithValue(value)

    fun actionGlobalThird(): NavDirections = NavigationDirections.actionGlobalThird()

    fun actionGlobalDevice(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionGlobalDevice(model, sn)

    fun actionGlobalFourth(): NavDirections = NavigationDirections.actionGlobalFourth()

    fun actionGlobalFifth(): NavDirections = NavigationDirections.actionGlobalFifth()

    fun actionGlobalSixth(): NavDirections = NavigationDirections.actionGlobalSixth()

    fun actionGlobalSeventh(): NavDirections = NavigationDirections.actionGlobalSeventh()

    fun actionGlobalEighth(): NavDirections = NavigationDirections.actionGlobalEighth()

    fun actionGlobalOrganization(orgId: String = ""): NavDirections =
        NavigationDirections.actionGlobalOrganization(orgId)

    fun actionGlobalDeviceWeb(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionGlobalDeviceWeb(url, model, sn, deviceName)

    fun toSearch(selectContacts: Array<LocalContactData>? = null): NavDirections =
        ActionLocalContactFragmentToLocalContactSearchFragment(selectContacts)
  }
}
