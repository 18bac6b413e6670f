/*
 * Builds the NavDirections objects that the member screen passes to the Navigation component to
 * reach other destinations. The companion functions are the entry points. A few return
 * ActionOnlyNavDirections carrying only an action id. Three return this class's nested data
 * classes, which also pack string arguments into a Bundle. The rest forward their parameters
 * unchanged to NavigationDirections. Each call returns a new object and keeps no state, so
 * directions can be built in any order and handed straight to navigate.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means the class is never instantiated; callers use only the nested types
 * and companion functions.
 */
class MemberFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal deptId and deptName strings compare equal and
   * share a hash code.
   */
  data class ActionMemberFragmentToAddMemberByPhoneFragment(
    val deptId: String = "",
    val deptName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_memberFragment_to_addMemberByPhoneFragment

    /**
     * Builds a fresh Bundle on every read, so changing the returned Bundle never changes this
     * object. For example, deptId "d1" is stored under the key "deptId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deptId", this.deptId)
        result.putString("deptName", this.deptName)
        return result
      }
  }

  data class ActionMemberFragmentToDepartmentEditFragment(
    val orgId: String = "",
    val deptId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_memberFragment_to_departmentEditFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orgId", this.orgId)
        result.putString("deptId", this.deptId)
        return result
      }
  }

  /**
   * When no id is given, empty strings are sent rather than leaving the keys out.
   */
  data class ActionMemberFragmentToMemberInfoFragment(
    val orgId: String = "",
    val memberId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_memberFragment_to_memberInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orgId", this.orgId)
        result.putString("memberId", this.memberId)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * argument Bundle.
     */
    public fun toGroupInviteQrCode(): NavDirections = ActionOnlyNavDirections(
        R.id.action_memberFragment_to_groupInviteQrCodeFragment
    )

    public fun toMemberInfo(orgId: String = "", memberId: String = ""): NavDirections =
        ActionMemberFragmentToMemberInfoFragment(orgId, memberId)

    public fun toMemberSearch(): NavDirections = ActionOnlyNavDirections(
        R.id.action_memberFragment_to_memberSearchFragment
    )

    /**
     * The defaults are applied here and passed on unchanged, so toTextInput() with no arguments
     * forwards 20 and three empty strings.
     */
    public fun toTextInput(
      requestCode: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(requestCode, text, hint, title)

    /**
     * With no arguments this forwards lat 0.0, lng 0.0, an empty name and address, and zoom 16.
     */
    public fun toMapLocation(
      lat: Float = 0.0f,
      lng: Float = 0.0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(lat, lng, name, address, zoom)

    /**
     * Each of these returns whatever NavidationDirections action is written on its line, and that
     * action, not the function name, decides the destination.
     */
    public fun toHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun toMain(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun toDepartmentInfo(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    public fun toCountdown(second: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(second)

    public fun toMine(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun toDeviceInfo(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun toScan(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun toSettings(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun toAbout(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun toLogin(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun toLogout(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun toOrgInfo(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    public fun toWebDevice(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * Unlike the forwarding functions above, this function and toDepartmentEdit build this
     * screen's own data classes.
     */
    public fun toAddMemberByPhone(deptId: String = "", deptName: String = ""): NavDirections =
        ActionMemberFragmentToAddMemberByPhoneFragment(deptId, deptName)

    public fun toAddMember(): NavDirections = ActionOnlyNavDirections(
        R.id.action_memberFragment_to_addMemberFragment
    )

    public fun toDepartmentEdit(orgId: String = "", deptId: String = ""): NavDirections =
        ActionMemberFragmentToDepartmentEditFragment(orgId, deptId)

    // The names that this screen's callers (other versions) use for the actions above.
    fun createMemberFragmentToDetail(orgId: String = "", memberId: String = ""): NavDirections = toMemberInfo(orgId, memberId)
    /**
     * Like the line below it, this only forwards to another companion function, so the result
     * equals a direct call with the same arguments.
     */
    fun actionGlobalAddMemberInfo(deptId: String = "", deptName: String = ""): NavDirections = toAddMemberByPhone(deptId, deptName)
    fun actionGlobalDepartmentEdit(orgId: String = "", deptId: String = ""): NavDirections = toDepartmentEdit(orgId, deptId)
  }
}
