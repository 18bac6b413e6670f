/*
 * Produces the navigation requests that leave the member search screen. The nested data class
 * pairs a fixed action id with an organization id and a member id. Each time its arguments are
 * read, it turns them into a Bundle, which is what a NavController consumes. The companion
 * functions are the only way in: toMemberInfo and actionToMemberDetail build that class, while
 * every other function passes its arguments unchanged to NavigationDirections.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor keeps the outer class from being instantiated, so callers use only its
 * companion functions.
 */
class MemberSearchFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with the same ids are equal; omitted ids default to empty
   * strings, so the receiving screen gets both keys present rather than missing.
   */
  data class ActionMemberSearchFragmentToMemberInfoFragment(
    val orgId: String = "",
    val memberId: String = ""
  ) : NavDirections {
    /**
     * The action id is fixed for this class and does not depend on the ids it carries.
     */
    override val actionId: Int = R.id.action_memberSearchFragment_to_memberInfoFragment

    /**
     * A new Bundle is built on each read, so edits to one returned Bundle never reach the next
     * read or the fields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings are the contract with the receiving screen, which must read them under
        // exactly the same names.
        result.putString("orgId", this.orgId)
        result.putString("memberId", this.memberId)
        return result
      }
  }

  companion object {
    /**
     * For example, toMemberInfo("o1", "m7") yields a request whose Bundle holds orgId o1 and
     * memberId m7, while toMemberInfo() sends both as empty strings.
     */
    fun toMemberInfo(orgId: String = "", memberId: String = ""):
        NavDirections = ActionMemberSearchFragmentToMemberInfoFragment(orgId, memberId)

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

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToMemberDetail(orgId: String = "", memberId: String = ""): NavDirections = toMemberInfo(orgId, memberId)
  }
}
