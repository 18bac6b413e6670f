package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * No instances are made; callers use only the companion factories, which return plain
 * NavDirections.
 */
class GroupInviteFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same orgId compare equal.
   */
  data class ActionGroupInviteFragmentToMyGroupInfoFragment(
    val orgId: String = ""
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph, or navigating with it from
     * this screen fails.
     */
    override val actionId: Int = R.id.action_groupInviteFragment_to_myGroupInfoFragment

    /**
     * A new Bundle is built on every read. The "orgId" key must match the argument name the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // orgId is always written, so the destination sees "" rather than a missing key when none
        // is given.
        result.putString("orgId", this.orgId)
        return result
      }
  }

  /**
   * Each wrapper passes its own defaults explicitly, so a caller that relies on defaults gets the
   * values declared here, whatever NavigationDirections declares.
   */
  companion object {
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
    ): NavDirections = NavigationDirections.navToInputDialog(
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
    ): NavDirections = NavigationDirections.navToLocationPicker(
      defaultLat,
      defaultLon,
      name,
      address,
      zoom,
    )

    /**
     * @see NavigationDirections.navToStartPage
     */
    public fun toStartPage(): NavDirections = NavigationDirections.navToStartPage()

    /**
     * @see NavigationDirections.navToBlankPage
     */
    public fun toBlankPage(): NavDirections = NavigationDirections.navToBlankPage()

    /**
     * @see NavigationDirections.navToDepartment
     */
    public fun toDepartment(
      // 企业ID
      orgId: String = "",
      // 部门ID
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.navToDepartment(
      orgId,
      deptId,
      title,
    )

    /**
     * @see NavigationDirections.navToLimit
     */
    public fun toLimit(imageRes: Int = 100): NavDirections =
        NavigationDirections.navToLimit(imageRes)

    /**
     * @see NavigationDirections.navToDefaultScreen
     */
    public fun toDefaultScreen(): NavDirections = NavigationDirections.navToDefaultScreen()

    /**
     * @see NavigationDirections.navToDeviceDetail
     */
    public fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.navToDeviceDetail(model, sn)

    /**
     * @see NavigationDirections.navToScanner
     */
    public fun toScanner(): NavDirections = NavigationDirections.navToScanner()

    /**
     * @see NavigationDirections.navToHelp
     */
    public fun toHelp(): NavDirections = NavigationDirections.navToHelp()

    /**
     * @see NavigationDirections.navToAbout
     */
    public fun toAbout(): NavDirections = NavigationDirections.navToAbout()

    /**
     * @see NavigationDirections.navToFeedback
     */
    public fun toFeedback(): NavDirections = NavigationDirections.navToFeedback()

    /**
     * @see NavigationDirections.navToSupport
     */
    public fun toSupport(): NavDirections = NavigationDirections.navToSupport()

    /**
     * @see NavigationDirections.navToOrgInfo
     */
    public fun toOrgInfo(orgId: String = ""): NavDirections =
        NavigationDirections.navToOrgInfo(orgId)

    /**
     * @see NavigationDirections.navToWebDevice
     */
    public fun toWebDevice(
      // 网页地址
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections = NavigationDirections.navToWebDevice(
      url,
      model,
      sn,
      deviceName,
    )
  }
}
