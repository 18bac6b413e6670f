/*
 * Builds NavDirections objects for moving from the group admin screen to other destinations. Two
 * nested data classes hold the local actions, each pairing a fixed action id with a Bundle of its
 * constructor values. The companion object gives the factory functions. Most of them forward to
 * NavigationDirections for global actions, while toCreateGroup and toSendCode wrap the local
 * classes.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class GroupAdminFragmentDirections {
  /**
   * Local action to the create-group destination; as a data class, two instances with the same
   * type compare equal.
   */
  data class ActionGroupAdminFragmentToCreateGroupFragment(
    val type: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupAdminFragment_to_createGroupFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle never alters
     * this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  /**
   * Local action carrying type and orgId; orgId defaults to an empty string rather than null, so
   * the Bundle always holds a String under "orgId".
   */
  data class ActionGroupAdminFragmentToSendCodeFragment(
    val type: Int = 0,
    val orgId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupAdminFragment_to_sendCodeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("orgId", this.orgId)
        return result
      }
  }

  // Global actions are forwarded to NavigationDirections; the last two are local to this fragment.
  companion object {
    /**
     * Each default here, such as inputType 20 or zoom 16, is passed through unchanged to the
     * matching NavigationDirections call.
     */
    fun toInput(inputType: Int = 20, text: String = "", hint: String = "", title: String = ""): NavDirections =
        NavigationDirections.actionToEditNameFragment(inputType, text, hint, title)

    fun toLocation(latitude: Float = 0F, longitude: Float = 0F, name: String = "", address: String = "",
        zoom: Int = 16): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    fun firstPlainGlobalAction(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun secondPlainGlobalAction(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun toDepartment(orgId: String = "", deptId: String = "", title: String = ""): NavDirections =
        NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun toPage(page: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(page)

    fun thirdPlainGlobalAction(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun toDevice(model: String = "", sn: String = ""): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun fourthPlainGlobalAction(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun fifthPlainGlobalAction(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun sixthPlainGlobalAction(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun seventhPlainGlobalAction(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun eighthPlainGlobalAction(): NavDirections = NavigationDirections.actionToMemberFragment()

    fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun toDeviceWeb(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections =
        NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * For example, toCreateGroup(2) yields arguments holding "type" = 2.
     */
    fun toCreateGroup(type: Int = 0): NavDirections = ActionGroupAdminFragmentToCreateGroupFragment(type)

    /**
     * toSendCode(1, "abc") yields arguments with "type" = 1 and "orgId" = "abc".
     * toChangeSuperAdmin delegates here, so both return equal objects for equal inputs.
     */
    fun toSendCode(type: Int = 0, orgId: String = ""): NavDirections = ActionGroupAdminFragmentToSendCodeFragment(type, orgId)

    // The names that this screen's callers (other versions) use for the actions above.
    fun toChangeSuperAdmin(type: Int = 0, orgId: String = ""): NavDirections = toSendCode(type, orgId)
    /**
     * Calls the same NavigationDirections function as toDeviceWeb with the same argument order, so
     * both build the same directions.
     */
    fun toWebDevice(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }
}
