/*
 * Builds NavDirections for leaving the auto-found-device screen. Only the device-detail action is
 * local: its data class stores model, sn and the direct-add flag in a Bundle under those exact key
 * names, and toDeviceDetail constructs it. Every other companion function forwards its arguments,
 * defaults included, to a shared NavigationDirections factory. actionToDeviceDetail is a second
 * entry point that delegates to toDeviceDetail.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor leaves the companion functions and the nested class as the only way in.
 */
class AutoFoundDeviceFragmentDirections private constructor() {
  data class ActionAutoFoundDeviceFragmentToDeviceDetailFragment(
    val model: String = "",
    val sn: String = "",
    val isDirectAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_autoFoundDeviceFragment_to_deviceDetailFragment

    /**
     * This Bundle is rebuilt on every read, and its keys must match the destination's argument
     * names. Changing "isDirectAddDevice" on one side only would leave the flag unread.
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

  companion object {
    /**
     * Omitted arguments take the constructor defaults. For example, toDeviceDetail(sn = "X")
     * yields model "", sn "X" and isDirectAddDevice false.
     */
    public fun toDeviceDetail(
      model: String = "",
      sn: String = "",
      isDirectAddDevice: Boolean = false
    ): NavDirections = ActionAutoFoundDeviceFragmentToDeviceDetailFragment(model, sn,
        isDirectAddDevice)

    public fun toTextDialog(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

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
     * An omitted position is forwarded as 100.
     */
    public fun toIndexed(position: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(position)

    public fun toScanQr(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun toDeviceSn(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun toAddManually(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun toBindTutorial(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun toHelpCenter(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun toPermissionGuide(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun toRetryScan(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * Because actionToDeviceDetail calls toDeviceDetail, both names build equal data-class objects
     * for the same arguments.
     */
    public fun toWebDeviceDetail(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToDeviceDetail(model: String = "", sn: String = "", isDirectAddDevice: Boolean = false): NavDirections = toDeviceDetail(model, sn, isDirectAddDevice)
  }
}
