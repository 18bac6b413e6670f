package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion factories.
 */
class BluetoothConnectAndSetNetworkFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with the same wifiType, model and sn compare equal.
   */
  public data class ActionBluetoothConnectAndSetNetworkFragmentToSelectWifiFragment(
    public val wifiType: String = "",
    public val model: String = "",
    public val sn: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_bluetoothConnectAndSetNetworkFragment_to_selectWifiFragment

    /**
     * A new Bundle is built on each read, and these keys must match the names the target screen
     * reads its arguments under.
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

  /**
   * Apart from actionToSelectWifiFragment, each factory forwards to NavigationDirections and
   * passes defaults such as requestCode 16, max 20 or index 100 through unchanged.
   */
  public companion object {
    public fun actionToTextInput(
      max: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToTextInput(max, text, hint, title)

    public fun actionToBluetoothDevice(
      width: Float = 0f,
      height: Float = 0f,
      name: String = "",
      address: String = "",
      requestCode: Int = 16
    ): NavDirections = NavigationDirections.actionToBluetoothDevice(width, height, name,
        address, requestCode)

    public fun actionToDefault(): NavDirections = NavigationDirections.actionToDefault()

    public fun actionToAlternate(): NavDirections = NavigationDirections.actionToAlternate()

    public fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToDepartment(orgId, deptId, title)

    public fun actionToIndex(index: Int = 100): NavDirections =
        NavigationDirections.actionToIndex(index)

    public fun actionToMain(): NavDirections = NavigationDirections.actionToMain()

    public fun actionToDeviceConfig(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceConfig(model, sn)

    public fun actionToStart(): NavDirections = NavigationDirections.actionToStart()

    public fun actionToBack(): NavDirections = NavigationDirections.actionToBack()

    public fun actionToRetry(): NavDirections = NavigationDirections.actionToRetry()

    public fun actionToNext(): NavDirections = NavigationDirections.actionToNext()

    public fun actionToClose(): NavDirections = NavigationDirections.actionToClose()

    public fun actionToOrganization(orgId: String = ""): NavDirections =
        NavigationDirections.actionToOrganization(orgId)

    /**
     * This is the one action owned by this screen, and it returns the local data class.
     */
    public fun actionToSelectWifiFragment(
      wifiType: String = "",
      model: String = "",
      sn: String = ""
    ): NavDirections = ActionBluetoothConnectAndSetNetworkFragmentToSelectWifiFragment(
        wifiType, model, sn)

    public fun actionToWeb(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWeb(url, model, sn, deviceName)
  }
}
