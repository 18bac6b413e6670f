/*
 * Produces the navigation requests that leave the group info screen. The nested data class couples
 * a fixed action id with a type code and an organization id. Each time its arguments are read, it
 * writes both into a new Bundle, which a NavController then consumes. toSendCode is the only
 * function that builds that class; all other companion functions forward their arguments unchanged
 * to NavigationDirections and return its result.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * With a private constructor the outer class cannot be created; only its companion functions are
 * meant to be called.
 */
class MyGroupInfoFragmentDirections private constructor() {
  /**
   * Defaults of 0 and an empty string mean that a request built with no arguments still places
   * both keys in its Bundle.
   */
  data class ActionMyGroupInfoFragmentToSendCodeFragment(
    val type: Int = 0,
    val orgId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_myGroupInfoFragment_to_sendCodeFragment

    /**
     * Each read returns a fresh Bundle, so modifying it does not change the request's fields or
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // type goes in as an Int and orgId as a String, so the receiving screen must read them
        // with the matching types under these exact keys.
        result.putInt("type", this.type)
        result.putString("orgId", this.orgId)
        return result
      }
  }

  companion object {
    /**
     * For example, toSendCode(1, "o1") gives a request whose Bundle holds type 1 and orgId o1,
     * while toSendCode() gives type 0 and an empty orgId.
     */
    fun toSendCode(type: Int = 0, orgId: String = ""): NavDirections =
        ActionMyGroupInfoFragmentToSendCodeFragment(type, orgId)

    /**
     * @see NavigationDirections.toInputText
     */
    fun toInputText(
      Int: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = "",
    ): NavDirections =
        NavigationDirections.actionToEditNameFragment(Int, text, hint, title)

    /**
     * @see NavigationDirections.toMapLocation
     */
    fun toMapLocation(
      latitude: Float = 0f,
      longitude: Float = 0f,
      name: String = "",
      address: String = "",
      scrollLevel: Int = 16,
    ): NavDirections =
        NavigationDirections.actionToMapFragment(latitude, longitude, name, address,
            scrollLevel)

    /**
     * @see NavigationDirections.toDefault
     */
    fun toDefault(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    /**
     * @see NavigationDirections.toHome
     */
    fun toHome(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    /**
     * @see NavigationDirections.toDepartmentMembers
     */
    fun toDepartmentMembers(
      orgId: String = "",
      deptId: String = "",
      title: String = "",
    ): NavDirections =
        NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * @see NavigationDirections.toNumberPage
     */
    fun toNumberPage(Int: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(Int)

    /**
     * @see NavigationDirections.toSettings
     */
    fun toSettings(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    /**
     * @see NavigationDirections.toDeviceDetail
     */
    fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    /**
     * @see NavigationDirections.toLogin
     */
    fun toLogin(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    /**
     * @see NavigationDirections.toScanner
     */
    fun toScanner(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    /**
     * @see NavigationDirections.toHelp
     */
    fun toHelp(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    /**
     * @see NavigationDirections.toAbout
     */
    fun toAbout(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    /**
     * @see NavigationDirections.toBack
     */
    fun toBack(): NavDirections = NavigationDirections.actionToMemberFragment()

    /**
     * @see NavigationDirections.toOrgPage
     */
    fun toOrgPage(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * @see NavigationDirections.toDeviceWeb
     */
    fun toDeviceWeb(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections =
        NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }
}
