/*
 * Gathers, as NavDirections factories, the navigation actions that can be taken from the
 * add-by-phone screen. Only the action to the create-group screen belongs to this screen. It is a
 * data class that carries one Int, type, and packs it into its arguments Bundle under "type".
 * Every other factory passes its parameters, with the defaults chosen here, straight to
 * NavigationDirections. The private constructor means callers use only the companion methods.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class AddMemberByPhoneFragmentDirections private constructor() {
  data class ActionAddMemberByPhoneFragmentToCreateGroupFragment(
    val type: Int = 0
  ) : NavDirections {
    /**
     * Fixed action id; the navigator finds the destination from it, while arguments carries the
     * data.
     */
    override val actionId: Int = R.id.action_addMemberByPhoneFragment_to_createGroupFragment

    /**
     * Built again on each read, so it always reflects type; for example, type = 3 yields a Bundle
     * mapping "type" to 3.
     */
    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  companion object {
    /**
     * Returns the data class above, so two calls with the same type give equal directions.
     */
    fun actionWithType(
      type: Int = 0
    ): NavDirections = ActionAddMemberByPhoneFragmentToCreateGroupFragment(type)

    /**
     * These defaults, such as type 20 here and zoom 16 below, are passed explicitly, so
     * NavigationDirections' own defaults are never used through this path.
     */
    fun actionToEditNameFragment(
      type: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

    fun actionToMapFragment(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude,
        longitude, name, address, zoom)

    fun actionToSelectAreaFragment(): NavDirections =
      NavigationDirections.actionToSelectAreaFragmnet()

    fun actionToSelectDeptFragment(): NavDirections =
      NavigationDirections.actionToSelectDeptFragment()

    fun actionToSelectDeptMemberFragment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId,
        deptId, title)

    fun actionToSelectMemberFragment(
      areaId: Int = 100
    ): NavDirections = NavigationDirections.actionToSelectMemberFragment(areaId)

    fun actionToAddMemberFragment(): NavDirections {
      return NavigationDirections.actionToAddMemberFragment()
    }

    fun actionToDeviceInfoFragment(
      model: String = "",
      sn: String = ""
    ): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun actionToDeviceListFragment(): NavDirections =
      NavigationDirections.actionToDeviceListFragment()

    fun actionToGroupAdminFragment(): NavDirections =
      NavigationDirections.actionToGroupAdminFragment()

    fun actionToGroupInviteQrCodeFragment(): NavDirections =
      NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionToGroupManagerFragment(): NavDirections =
      NavigationDirections.actionToGroupManagerFragment()

    fun actionToMemberFragment(): NavDirections =
      NavigationDirections.actionToMemberFragment()

    fun actionToMyGroupInfoFragment(
      orgId: String = ""
    ): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun actionToWebViewFragment(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToUpgradeGroup(type: Int = 0): NavDirections = actionWithType(type)
  }
}
