/*
 * Builds the navigation directions that lead away from the Bluetooth connect-and-set-network
 * screen. One nested data class describes the Wi-Fi selection action and turns its three strings
 * into a Bundle. Every other companion function passes its parameters, in the same order, to
 * NavigationDirections and returns the result. The private constructor leaves the companion
 * functions and the nested class as the only way in.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class BluetoothConnectAndSetNetworkFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with equal wifiType, model and sn are equal. The
   * empty-string defaults mean each argument always has a value.
   */
  public data class ActionBluetoothConnectAndSetNetworkFragmentToSelectWifiFragment(
    public val wifiType: String = "",
    public val model: String = "",
    public val sn: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_bluetoothConnectAndSetNetworkFragment_to_selectWifiFragment

    /**
     * A fresh Bundle is built on every read, so changes to one returned Bundle never reach later
     * reads. The keys must match the argument names the destination reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("wifiType", this.wifiType)
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        return result
      }
  }

  public companion object {
    public fun actionToTextInput(
      max: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(max, text, hint, title)

    /**
     * Defaults declared here are passed on explicitly. When a caller omits requestCode, the value
     * 16 reaches NavigationDirections rather than any default declared there.
     */
    public fun actionToBluetoothDevice(
      width: Float = 0f,
      height: Float = 0f,
      name: String = "",
      address: String = "",
      requestCode: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(width, height, name,
        address, requestCode)

    public fun actionToDefault(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun actionToAlternate(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    public fun actionToIndex(index: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(index)

    public fun actionToMain(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun actionToDeviceConfig(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun actionToStart(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun actionToBack(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun actionToRetry(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun actionToNext(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun actionToClose(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun actionToOrganization(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * Unlike the other functions, this one builds the nested class directly instead of delegating.
     */
    public fun actionToSelectWifiFragment(
      wifiType: String = "",
      model: String = "",
      sn: String = ""
    ): NavDirections = ActionBluetoothConnectAndSetNetworkFragmentToSelectWifiFragment(
        wifiType, model, sn)

    /**
     * The next function takes the same four arguments and calls the same NavigationDirections
     * function, so both give equal directions for equal input.
     */
    public fun actionToWeb(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToWebFragment(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }
}
