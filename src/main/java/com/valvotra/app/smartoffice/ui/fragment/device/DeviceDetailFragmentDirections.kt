/*
 * Builds the navigation requests that leave the device detail screen. Four data classes implement
 * NavDirections, and each pairs a fixed action id with a Bundle of its constructor values. The
 * companion object's factories either construct one of those classes or forward to
 * NavigationDirections for actions defined there. A caller hands the returned NavDirections to a
 * NavController, which reads actionId and arguments. The last three factories call other factories
 * in this companion.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor keeps this type from being instantiated, so only its nested classes and
 * companion functions are used.
 */
class DeviceDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same four values compare equal, so directions built
   * twice from the same inputs are interchangeable.
   */
  data class ActionDeviceDetailFragmentToBluetoothConnectAndSetNetworkFragment(
    val wifiType: String = "",
    val model: String = "",
    val sn: String = "",
    val isAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_deviceDetailFragment_to_bluetoothConnectAndSetNetworkFragment

    /**
     * A fresh Bundle is built on every read. The receiving screen must read these exact key
     * strings, so renaming a key here breaks that screen's argument lookup.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("wifiType", this.wifiType)
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putBoolean("isAddDevice", this.isAddDevice)
      return result
    }
  }

  data class ActionDeviceDetailFragmentToBluetoothConnectFragment(
    val model: String = "",
    val sn: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_deviceDetailFragment_to_bluetoothConnectFragment

    /**
     * Empty-string defaults are still written, so the receiver finds the key holding "" rather
     * than finding no key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      return result
    }
  }

  data class ActionDeviceDetailFragmentToDeviceConfigFragment(
    val model: String = "",
    val sn: String = "",
    val isOnline: Boolean = false,
    val isAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_deviceDetailFragment_to_deviceConfigFragment

    /**
     * Example: actionToDeviceConfig("M1", "S1") yields model=M1, sn=S1, isOnline=false and
     * isAddDevice=false, because the omitted flags keep their false defaults.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putBoolean("isOnline", this.isOnline)
      result.putBoolean("isAddDevice", this.isAddDevice)
      return result
    }
  }

  /**
   * isNetwork defaults to true, unlike every other Boolean parameter in this file, which defaults
   * to false.
   */
  data class ActionDeviceDetailFragmentToSetNetworkSuccessFragment(
    val model: String = "",
    val sn: String = "",
    val isNetwork: Boolean = true
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_deviceDetailFragment_to_setNetworkSuccessFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putBoolean("isNetwork", this.isNetwork)
      return result
    }
  }

  // Global actions are delegated to NavigationDirections
  companion object {
    /**
     * The shared factories return whatever NavigationDirections builds, so their action ids and
     * argument keys are set there and not in this class.
     */
    fun actionToOrg(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun actionToWebView(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    fun actionToBluetoothConnectAndSetNetwork(
      wifiType: String = "",
      model: String = "",
      sn: String = "",
      isAddDevice: Boolean = false
    ): NavDirections =
        ActionDeviceDetailFragmentToBluetoothConnectAndSetNetworkFragment(wifiType, model, sn,
        isAddDevice)

    fun actionToBluetoothConnect(model: String = "", sn: String = ""): NavDirections =
        ActionDeviceDetailFragmentToBluetoothConnectFragment(model, sn)

    fun actionToDeviceConfig(
      model: String = "",
      sn: String = "",
      isOnline: Boolean = false,
      isAddDevice: Boolean = false
    ): NavDirections = ActionDeviceDetailFragmentToDeviceConfigFragment(model, sn, isOnline,
        isAddDevice)

    fun actionToSetNetworkSuccess(
      model: String = "",
      sn: String = "",
      isNetwork: Boolean = true
    ): NavDirections = ActionDeviceDetailFragmentToSetNetworkSuccessFragment(model, sn, isNetwork)

    /**
     * limit defaults to 20 and is passed on unchanged, as are the three empty-string defaults.
     */
    fun actionToTextInput(
      limit: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(limit, text, hint, title)

    /**
     * Omitting the coordinates sends 0.0F for both latitude and longitude. zoom defaults to 16.
     */
    fun actionToMap(
      latitude: Float = 0.0F,
      longitude: Float = 0.0F,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    fun actionToMain(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun actionToMore(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun actionToValue(value: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(value)

    fun actionToPanel(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun actionToDeviceInfo(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun actionToAbout(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun actionToHelp(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun actionToLogin(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionToRegister(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun actionToDevices(): NavDirections = NavigationDirections.actionToMemberFragment()

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToAddDevice(model: String = "", sn: String = "", isNetwork: Boolean = true): NavDirections = actionToSetNetworkSuccess(model, sn, isNetwork)
    /**
     * Each of these forwards every argument in the same order to its target. For example,
     * actionToDeviceNetworkGuide("M1", "S1") returns a value equal to actionToDeviceConfig("M1",
     * "S1").
     */
    fun actionToDeviceNetworkGuide(model: String = "", sn: String = "", isOnline: Boolean = false, isAddDevice: Boolean = false): NavDirections = actionToDeviceConfig(model, sn, isOnline, isAddDevice)
    fun actionToWifiConfig(wifiType: String = "", model: String = "", sn: String = "", isAddDevice: Boolean = false): NavDirections = actionToBluetoothConnectAndSetNetwork(wifiType, model, sn, isAddDevice)
  }
}
