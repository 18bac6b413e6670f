/*
 * Builds the NavDirections objects that move the group-info screen to other destinations in the
 * navigation graph. The private constructor leaves the companion object as the only entry point,
 * and its results go to a NavController. Most factories forward their arguments to
 * NavigationDirections global actions. Three build actions local to this screen: two data classes
 * that pack their fields into a Bundle, and one argument-free ActionOnlyNavDirections. Nothing is
 * shared between calls, and each call returns a new object.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import config.ApiConfig

/**
 * Never instantiated; it only holds the nested directions and the companion factories.
 */
class GroupInfoFragmentDirections private constructor() {
  public data class ActionGroupInfoFragmentToGroupAreaFragment(
    public val area: String = "",
    public val address: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_groupInfoFragment_to_groupAreaFragment

    /**
     * A new Bundle is built on each access from the current field values. The keys "area" and
     * "address" must match the argument names the target reads. Both keys are written even when
     * the values are left at their empty defaults.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("area", this.area)
        result.putString("address", this.address)
        return result
      }
  }

  public data class ActionGroupInfoFragmentToSendCodeFragment(
    public val type: Int = 0,
    public val orgId: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_groupInfoFragment_to_sendCodeFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Stored as an Int, so the receiver must read it with getInt; 0 is written when the caller
        // gives nothing.
        result.putInt("type", this.type)
        result.putString("orgId", this.orgId)
        return result
      }
  }

  public companion object {
    /**
     * Passes the four values through in order. With no arguments, the target gets a 20-character
     * limit and an empty text, hint and title.
     */
    public fun toTextInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    /**
     * With the defaults, the target gets latitude 0, longitude 0 and zoom 16.
     */
    public fun toLocationPicker(
      latitude: Float = 0f,
      longitude: Float = 0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16,
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    public fun toGroupHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun toGroupSettings(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun toDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * The URL is ApiConfig.baseUrl() followed by a fixed path, so its host follows that config.
     */
    public fun toSelectIndustry(industryId: Int = 100): NavDirections =
        NavigationDirections.actionToWebViewFragment(ApiConfig.baseUrl() + "eplus/docs/other/faresfuwu#5%E4%BC%81%E4%B8%9A%E8%AE%A4%E8%AF%81")

    public fun toGroupMembers(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun toDeviceBinding(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun toScan(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun toSettings(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun toProfile(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun toHelp(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun toAbout(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun toOrgDetail(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * This is a four-argument form of actionToWebViewFragment, unlike the one-argument call above.
     */
    public fun toDeviceWebView(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    public
        fun toGroupArea(area: String = "", address: String = ""): NavDirections = ActionGroupInfoFragmentToGroupAreaFragment(area,
        address)

    public
        /**
         * The action id is the only thing sent; no arguments go with it.
         */
        fun toGroupIndustry(): NavDirections = ActionOnlyNavDirections(R.id.action_groupInfoFragment_to_groupIndustryFragment)

    public fun toSendCode(type: Int = 0, orgId: String = ""): NavDirections =
        ActionGroupInfoFragmentToSendCodeFragment(type, orgId)
  }
}
