/*
 * Builds the NavDirections objects a NavController needs to leave the add-device screen, each
 * pairing a navigation action id with the arguments its destination reads. Two nested data classes
 * carry arguments for the local device-detail and product-list actions and pack them into a Bundle
 * when asked. The companion functions are the entry points callers use. Parameterless local
 * actions wrap only an id in ActionOnlyNavDirections, and the rest forward their arguments,
 * defaults included, to the shared NavigationDirections factories.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means no instance is ever created, so the nested classes and companion
 * functions are the only way in.
 */
class AddDeviceFragmentDirections private constructor() {
  /**
   * Every field has a default, so callers may pass any subset. Being a data class, two instances
   * with the same model, sn and flag compare equal.
   */
  data class ActionAddDeviceFragmentToDeviceDetailFragment(
    val model: String = "",
    val sn: String = "",
    val isDirectAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_addDeviceFragment_to_deviceDetailFragment

    /**
     * A new Bundle is built from the current field values on every read. Each key must match the
     * argument name the destination looks up, or that value will not reach it.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putBoolean("isDirectAddDevice", this.isDirectAddDevice)
        return result
      }
  }

  /**
   * Same pattern as the device-detail class, with two string arguments stored under the keys
   * groupName and groupId.
   */
  data class ActionAddDeviceFragmentToProductListFragment(
    val groupName: String = "",
    val groupId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_addDeviceFragment_to_productListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("groupName", this.groupName)
        result.putString("groupId", this.groupId)
        return result
      }
  }

  companion object {
    /**
     * All four strings are forwarded in order. Empty-string defaults are passed along as values
     * rather than left out.
     */
    public fun toWebDeviceDetail(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections =
        NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * Only the action id is carried, so the destination receives an empty argument set.
     */
    public fun toAutoFoundDevice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addDeviceFragment_to_autoFoundDeviceFragment)

    public fun toDeviceDetail(
      model: String = "",
      sn: String = "",
      isDirectAddDevice: Boolean = false
    ): NavDirections = ActionAddDeviceFragmentToDeviceDetailFragment(model, sn, isDirectAddDevice)

    public fun toProductList(groupName: String = "", groupId: String = ""): NavDirections =
        ActionAddDeviceFragmentToProductListFragment(groupName, groupId)

    public fun toProductSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addDeviceFragment_to_productSearchFragment)

    /**
     * Defaults pass through unchanged. For example, toTextDialog(title = "Name") forwards (20, "",
     * "", "Name").
     */
    public fun toTextDialog(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    /**
     * Unset coordinates arrive as 0F and the zoom level arrives as 16, exactly as written here.
     */
    public fun toLocation(
      x: Float = 0F,
      y: Float = 0F,
      name: String = "",
      address: String = "",
      zoomLevel: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(x, y, name, address, zoomLevel)

    public fun toSettingsPage(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun toSearchResult(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun toDepartment(orgId: String = "", deptId: String = "", title: String = ""):
        NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * With no argument, position 100 is forwarded.
     */
    public fun toIndexed(position: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(position)

    public fun toScanQr(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun toDeviceSn(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun toScanQr2(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun toAddManually(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun toBindTutorial(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun toHelpCenter(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun toPermissionGuide(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)
  }
}
