/*
 * Builds NavDirections for leaving the create-group screen. A nested data class sends area and
 * address as strings under the group-area action id, and actionToGroupIndustry sends an action id
 * with no arguments. The remaining companion functions forward to NavigationDirections factories
 * with the same defaults as the bind-group set. A caller passes the returned object to a
 * NavController, and nothing is kept between calls.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class CreateGroupFragmentDirections {
  /**
   * Because the getter builds a new Bundle on every read, "area" and "address" are always written.
   * An omitted value is sent as an empty string rather than being left out.
   */
  data class ActionCreateGroupFragmentToGroupAreaFragment(
    public val area: String = "",
    public val address: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_createGroupFragment_to_groupAreaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("area", this.area)
        result.putString("address", this.address)
        return result
      }
  }

  public companion object {
    public fun actionToGroupArea(area: String = "", address: String = ""): NavDirections =
        ActionCreateGroupFragmentToGroupAreaFragment(area, address)

    /**
     * ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty and the
     * destination gets no values from here.
     */
    public fun actionToGroupIndustry(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createGroupFragment_to_groupIndustryFragment)

    public fun actionEmpty(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun actionEmptyAlt(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun actionToOrgDept(
      orgId: String = "",
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * Sends 100 when called with no argument.
     */
    public fun actionWithType(type: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(type)

    public fun actionToTextInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    public fun actionNoArgsThree(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun actionToDeviceInfo(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    /**
     * Name comes before address, and both are Strings, so swapping them at a call site still
     * compiles. An omitted position is sent as 0f, 0f, and type is sent as 16.
     */
    public fun actionToMapLocation(
      latitude: Float = 0f,
      longitude: Float = 0f,
      name: String = "",
      address: String = "",
      type: Int = 16,
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address,
        type)

    public fun actionNoArgsFour(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun actionNoArgsFive(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun actionNoArgsSix(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun actionNoArgsSeven(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    /**
     * Url leads the four Strings, followed by model, sn and deviceName, in the order the target
     * factory takes them.
     */
    public fun actionToDeviceSetup(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    public fun actionNoArgsEight(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun actionWithOrgId(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionCreateGroupFragmentToGroupAreaFragment(area: String = "", address: String = ""): NavDirections = actionToGroupArea(area, address)
  }
}
