/*
 * Builds the NavDirections used to leave the user privacy screen. Two nested data classes each
 * carry their own action id and pack their one argument into a new Bundle every time `arguments`
 * is read. The companion functions either wrap those two classes or pass their defaulted
 * parameters unchanged to the shared actions in NavigationDirections. Because the constructor is
 * private, callers go through the companion only.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.LoginRecord

class UserPrivacyFragmentDirections private constructor() {
  /**
   * A null `records` is still written, so the key is present with a null value. Array properties
   * in a data class compare by reference in equals and hashCode, not by content.
   */
  data class ActionUserPrivacyFragmentToLoginRecordFragment(
    val records: Array<LoginRecord>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_userPrivacyFragment_to_loginRecordFragment

    /**
     * A new Bundle is built on each read. The key string must match the name the destination reads
     * the argument under.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("records", records)
        return result
      }
  }

  /**
   * `inviteNumber` is always written, so a destination reached through the default gets 0 and not
   * a missing key.
   */
  data class ActionUserPrivacyFragmentToMyGroupListFragment(
    val inviteNumber: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_userPrivacyFragment_to_myGroupListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("inviteNumber", this.inviteNumber)
        return result
      }
  }

  companion object {
    /**
     * Defaults are filled in here before delegating, so `toInputDialog()` passes maxLength 20 and
     * three empty strings.
     */
    fun toInputDialog(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    /**
     * With no arguments this passes latitude and longitude 0.0F, empty name and address, and scale
     * 16.
     */
    fun toLocationAction(
      latitude: Float = 0.0F,
      longitude: Float = 0.0F,
      name: String = "",
      address: String = "",
      scale: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, scale)

    fun toHomeAction(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    fun toSettingsAction(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    fun toDepartmentAction(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    fun toPagedAction(pageSize: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(pageSize)

    fun toAboutAction(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    fun toDeviceDetailAction(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    fun toScanAction(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    fun toSelectAction(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    fun toPermissionAction(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun toLoginAction(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    fun toLogoutAction(): NavDirections = NavigationDirections.actionToMemberFragment()

    fun toOrganizationAction(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    fun toWebDeviceAction(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * The `records` array is passed as-is into the data class, and the Bundle later holds that
     * same array reference.
     */
    fun toLoginRecordAction(records: Array<LoginRecord>? = null): NavDirections =
        ActionUserPrivacyFragmentToLoginRecordFragment(records)

    fun toMyGroupListAction(inviteNumber: Int = 0): NavDirections =
        ActionUserPrivacyFragmentToMyGroupListFragment(inviteNumber)
  }
}
