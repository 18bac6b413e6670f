/*
 * Builds the navigation actions that leave the Wi-Fi Direct connect screen. One action is defined
 * here: a nested data class that carries an optional array of PrinterWifiInfo and packs it into a
 * fresh Bundle. Every other companion function fills in default arguments and forwards to
 * NavigationDirections. The destination is the one named by that forwarded call, not by the
 * function's own name. Callers pass the returned NavDirections to a NavController.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo

/**
 * The constructor is private, so the class is never instantiated. It serves only as a namespace
 * for the nested action and the companion factories.
 */
class WifiDirectConnectFragmentDirections private constructor() {
  /**
   * Kotlin data-class equality compares Array properties by reference. Two actions are therefore
   * equal only when they hold the same array object.
   */
  data class ActionWifiDirectConnectFragmentToSelectDeviceWifiFragment(
    val wifiList: Array<PrinterWifiInfo>? = null
  ) : NavDirections {
    
    /**
     * The action id is fixed, so every instance navigates along the same graph action whatever
     * list it carries.
     */
    override val actionId: Int = R.id.action_wifiDirectConnectFragment_to_selectDeviceWifiFragment
    
    /**
     * The cast from Array<PrinterWifiInfo>? to Array<Parcelable>? is unchecked. It holds at
     * runtime only while PrinterWifiInfo elements are Parcelable.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes to one returned bundle do
        // not affect later reads.
        val result = Bundle()
        // A null list is still stored under "wifiList", as a null value rather than an absent key.
        result.putParcelableArray("wifiList", this.wifiList as Array<Parcelable>?)
        return result
      }
  }

  companion object {
    /**
     * With no arguments this forwards inputType 20 and three empty strings.
     */
    fun actionToTextInput(
      inputType: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(inputType, text, hint, title)

    fun actionToLocationDevice(
      latitude: Float = 0F,
      longitude: Float = 0F,
      name: String = "",
      address: String = "",
      scale: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, scale)

    fun actionToHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun actionToSettings(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun actionToPage(type: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(type)

    fun actionToHelp(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun actionToDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun actionToScan(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun actionToBind(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun actionToPrinterList(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionToWifiSetup(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun actionToConnectResult(): NavDirections = NavigationDirections.actionToMemberFragment()

    fun actionToOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun actionToWebDevice(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * Unlike the other factories, this one returns the local nested action rather than a
     * NavigationDirections action.
     */
    fun actionToSelectDeviceWifi(wifiList: Array<PrinterWifiInfo>? = null): NavDirections =
        WifiDirectConnectFragmentDirections.ActionWifiDirectConnectFragmentToSelectDeviceWifiFragment(wifiList)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }
}
