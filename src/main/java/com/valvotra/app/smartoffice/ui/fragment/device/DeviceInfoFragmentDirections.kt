/*
 * Builds the navigation actions that lead away from the device info screen, each as a
 * NavDirections with an action id and an argument Bundle. The nested data class is the only action
 * defined here. Every other companion function passes its parameters unchanged and in order to the
 * matching NavigationDirections function. Their defaults, such as type 20, zoom 16 and errorCode
 * 100, apply only when a caller leaves out that argument.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * With a private constructor the class is never instantiated, so callers use only the companion
 * functions.
 */
class DeviceInfoFragmentDirections private constructor() {
  data class ActionDeviceInfoFragmentToDeviceConfigFragment(
    val model: String = "",
    val sn: String = "",
    val isOnline: Boolean = false,
    val isAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_deviceInfoFragment_to_deviceConfigFragment

    /**
     * The getter builds a new Bundle from the current property values on every read, keyed by
     * property name: isOnline=true is stored as putBoolean("isOnline", true).
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putBoolean("isOnline", this.isOnline)
        result.putBoolean("isAddDevice", this.isAddDevice)
        return result
      }
  }

  companion object {
    fun actionToTextInput(
      type: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

    /**
     * This is the only companion function that returns the local action type instead of
     * delegating. Called with only model and sn, it gives a bundle with isOnline=false and
     * isAddDevice=false.
     */
    fun actionToDeviceConfigFragment(
      model: String = "",
      sn: String = "",
      isOnline: Boolean = false,
      isAddDevice: Boolean = false
    ): NavDirections = ActionDeviceInfoFragmentToDeviceConfigFragment(model, sn, isOnline, isAddDevice)

    fun actionToMapPicker(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    fun actionToHomePage(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun actionToDashboard(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun actionToDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun actionWithCode(errorCode: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(errorCode)

    fun actionToOrgList(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun actionToDeviceDetail(model: String = "", sn: String = ""): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun actionToScanner(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun actionToHelp(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun actionToAbout(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionToLogin(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun actionToMessages(): NavDirections = NavigationDirections.actionToMemberFragment()

    fun actionToOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun actionToWebView(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }
}
