/*
 * Builds the navigation requests that move the app away from the group-invite screen, each pairing
 * a navigation-graph action ID with the arguments that destination needs. The constructor is
 * private, so the companion object is the only way in. One of its functions creates the local data
 * class for the move to the group info screen. The rest pass their parameters unchanged, in order,
 * to a shared NavigationDirections factory. A NavController takes actionId from the returned
 * object to pick the route and copies arguments into the destination.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * No instance is ever created, so each caller works through the static-style companion functions.
 */
class GroupInviteFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same orgId compare equal and hash alike. Leaving
   * orgId out stores an empty string, never null.
   */
  data class ActionGroupInviteFragmentToMyGroupInfoFragment(
    val orgId: String = ""
  ) : NavDirections {
    /**
     * This ID must name an action the NavController can reach from the current destination.
     * Otherwise navigating with this object fails instead of opening the group info screen.
     */
    override val actionId: Int = R.id.action_groupInviteFragment_to_myGroupInfoFragment

    /**
     * The getter runs on every read. Each caller therefore gets its own Bundle, and editing one
     * does not change later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the group info destination reads. For example,
        // orgId "42" arrives there under "orgId" as "42".
        result.putString("orgId", this.orgId)
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface rather than the data class. The
     * actionToGroupDetail alias at the end forwards here, so both names build the same request.
     */
    fun toMyGroupInfo(orgId: String = ""): NavDirections =
        ActionGroupInviteFragmentToMyGroupInfoFragment(orgId)

    /**
     * @see NavigationDirections.navToInputDialog
     */
    public fun toInputDialog(
      hintMaxLength: Int = 20,
      text: String = "",
      hint: String = "",
      // 标题
      title: String = "",
    ): NavDirections = NavigationDirections.actionToEditNameFragment(
      hintMaxLength,
      text,
      hint,
      title,
    )

    /**
     * @see NavigationDirections.navToLocationPicker
     */
    public fun toLocationPicker(
      defaultLat: Float = 0f,
      defaultLon: Float = 0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16,
    ): NavDirections = NavigationDirections.actionToMapFragment(
      defaultLat,
      defaultLon,
      name,
      address,
      zoom,
    )

    /**
     * @see NavigationDirections.navToStartPage
     */
    public fun toStartPage(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    /**
     * @see NavigationDirections.navToBlankPage
     */
    public fun toBlankPage(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    /**
     * @see NavigationDirections.navToDepartment
     */
    public fun toDepartment(
      // 企业ID
      orgId: String = "",
      // 部门ID
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(
      orgId,
      deptId,
      title,
    )

    /**
     * @see NavigationDirections.navToLimit
     */
    public fun toLimit(imageRes: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(imageRes)

    /**
     * @see NavigationDirections.navToDefaultScreen
     */
    public fun toDefaultScreen(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    /**
     * @see NavigationDirections.navToDeviceDetail
     */
    public fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    /**
     * @see NavigationDirections.navToScanner
     */
    public fun toScanner(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    /**
     * @see NavigationDirections.navToHelp
     */
    public fun toHelp(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    /**
     * @see NavigationDirections.navToAbout
     */
    public fun toAbout(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    /**
     * @see NavigationDirections.navToFeedback
     */
    public fun toFeedback(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    /**
     * @see NavigationDirections.navToSupport
     */
    public fun toSupport(): NavDirections = NavigationDirections.actionToMemberFragment()

    /**
     * @see NavigationDirections.navToOrgInfo
     */
    public fun toOrgInfo(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * @see NavigationDirections.navToWebDevice
     */
    public fun toWebDevice(
      // 网页地址
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections = NavigationDirections.actionToWebViewFragment(
      url,
      model,
      sn,
      deviceName,
    )

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToGroupDetail(orgId: String = ""): NavDirections = toMyGroupInfo(orgId)
  }
}
