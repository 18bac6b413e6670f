/*
 * Builds NavDirections for leaving the account-deletion screen. Companion functions return either
 * the local send-code action or a global action from NavigationDirections, passing their
 * parameters through unchanged. UnRegisterFragment hands the result of toSendCodePage to
 * NavigationHelper.navigate.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class UnRegisterFragmentDirections {
  companion object {
    /**
     * Only this helper uses the action owned by this screen. The defaults of type 0 and an empty
     * orgId apply when omitted, so UnRegisterFragment's call yields type 2 and orgId "".
     */
    fun toSendCodePage(type: Int = 0, orgId: String = ""): NavDirections =
        ActionUnRegisterFragmentToSendCodeFragment(type, orgId)

    fun toWebPage(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections =
        NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    fun toOrgPage(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * Each no-argument helper returns the global action written in its body, so the screen reached
     * is set by that action and not by the helper's name.
     */
    fun toScanPage(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun toFeedbackPage(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun toHelpPage(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun toAboutPage(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun toSettingsPage(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun toMainPage(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun toTabIndex(index: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(index)

    fun toDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun toDefaultPage(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun toEmptyPage(): NavDirections = NavigationDirections.actionToMemberFragment()

    /**
     * Coordinates default to 0f and zoom defaults to 16 when omitted, and all five values are
     * forwarded in the same order.
     */
    fun toMapLocation(
      latitude: Float = 0f,
      longitude: Float = 0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16,
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address,
        zoom)

    fun toTextDialog(
      type: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)
  }

  /**
   * As a data class, two instances with the same type and orgId compare equal. actionId is fixed
   * to the send-code action.
   */
  data class ActionUnRegisterFragmentToSendCodeFragment(
    val type: Int = 0,
    val orgId: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_unRegisterFragment_to_sendCodeFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, holding the two fields under the keys "type" and
        // "orgId". An empty orgId is stored as an empty string rather than left out.
        val result = Bundle()
        result.putInt("type", this.type)
        result.putString("orgId", this.orgId)
        return result
      }
  }
}
