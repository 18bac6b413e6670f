/*
 * Builds the NavDirections values used to leave the device list screen. The nested data class is
 * the only action built here, and it packs its two values into a Bundle under fixed keys. Every
 * companion function either builds that class or passes its arguments unchanged to
 * NavigationDirections and returns the result as is. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class DeviceListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same flag and groupId are equal, and both values
   * default to false and an empty string when omitted.
   */
  public data class ActionDeviceListFragmentToDeviceSearchFragment(
    public val isNeedGoBack: Boolean = false,
    public val groupId: String = ""
  ) : NavDirections {
    /**
     * Resource id of the navigation action the controller follows when this object is passed to
     * it.
     */
    public override val actionId: Int = R.id.action_deviceListFragment_to_deviceSearchFragment

    /**
     * Builds a new Bundle on every read, and its keys must match the ones DeviceSearchFragmentArgs
     * reads. Both values are always written, so with the defaults the search screen finds
     * isNeedGoBack present as false and groupId present as an empty string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isNeedGoBack", this.isNeedGoBack)
        result.putString("groupId", this.groupId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the nested class typed only as NavDirections, so callers cannot read its fields
     * without a cast.
     */
    public fun actionDeviceListFragmentToDeviceSearchFragment(isNeedGoBack: Boolean = false,
        groupId: String = ""): NavDirections = ActionDeviceListFragmentToDeviceSearchFragment(isNeedGoBack, groupId)

    /**
     * All four values are passed through unchanged, and requestCode is 20 when the caller omits
     * it.
     */
    public fun actionWithTextHintTitle(
      requestCode: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(requestCode, text, hint,
        title)

    /**
     * Latitude and longitude default to 0.0f and mapScaleLevel to 16 when omitted, and all five
     * values go through unchanged.
     */
    public fun actionWithLocation(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      mapScaleLevel: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name,
        address, mapScaleLevel)

    public fun actionToHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun actionToDashboard(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * Passes scene through unchanged, and it is 100 when omitted.
     */
    public fun actionWithCode(scene: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(scene)

    public fun actionToScanner(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun actionToDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun actionToBindSuccess(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun actionToSettings(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun actionToHelp(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun actionToAbout(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun actionToFeedback(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun actionToOrgDevices(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * All four strings are forwarded in the same order, each an empty string when omitted.
     */
    public fun actionToDeviceWeb(
        url: String = "",
        model: String = "",
        sn: String = "",
        deviceName: String = ""
    ): NavDirections =
        NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionDeviceListFragmentToDeviceInfoFragment(model: String = "", sn: String = ""): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)
  }
}
