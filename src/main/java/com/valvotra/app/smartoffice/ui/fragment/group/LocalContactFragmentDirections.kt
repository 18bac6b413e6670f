/*
 * Builds the NavDirections used to leave the local contact screen. One local action carries an
 * optional array of selected contacts to the contact search screen. The other companion functions
 * pass their arguments, with defaults filled in where the caller omits them, to the matching
 * NavigationDirections global actions. A caller hands the result to a NavController, and the
 * search screen rebuilds the contacts through LocalContactSearchFragmentArgs, which reads the same
 * "selectContacts" key, so that key must match in both places.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.LocalContactData

/**
 * The private constructor means the companion object is the only entry point, and no instance is
 * created from outside.
 */
class LocalContactFragmentDirections private constructor() {
  /**
   * Because selectContacts is an Array, the data-class equals and hashCode compare it by
   * reference, so two actions built from separate arrays holding the same contacts are not equal.
   */
  data class ActionLocalContactFragmentToLocalContactSearchFragment(
    val selectContacts: Array<LocalContactData>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_localContactFragment_to_localContactSearchFragment

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not carry into the
     * next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null selectContacts is still written under the key, so fromBundle finds the key, reads
        // a null array and returns null, the same as when the key is missing.
        result.putParcelableArray("selectContacts", this.selectContacts)
        return result
      }
  }

  companion object {
    fun actionGlobalInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    fun actionGlobalLocation(
      latitude: Float = 0.0F,
      longitude: Float = 0.0F,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    fun actionGlobalFirst(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun actionGlobalSecond(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun actionGlobalDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun actionGlobalWithValue(value: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(value)

    fun actionGlobalThird(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun actionGlobalDevice(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun actionGlobalFourth(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun actionGlobalFifth(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun actionGlobalSixth(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionGlobalSeventh(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun actionGlobalEighth(): NavDirections = NavigationDirections.actionToMemberFragment()

    fun actionGlobalOrganization(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun actionGlobalDeviceWeb(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    fun toSearch(selectContacts: Array<LocalContactData>? = null): NavDirections =
        ActionLocalContactFragmentToLocalContactSearchFragment(selectContacts)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionSelectMembers(selectContacts: Array<LocalContactData>? = null): NavDirections = toSearch(selectContacts)
  }
}
