/*
 * Builds NavDirections objects for leaving the bind-group screen. Two nested data classes pair a
 * fixed R.id action with a Bundle made from their fields. The companion functions either build
 * those classes or forward to NavigationDirections factories. A caller hands the result to a
 * NavController, which reads actionId and arguments. Nothing is stored between calls, and every
 * parameter has a default (an empty string, 0 or a listed constant).
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class BindGroupFragmentDirections {
  /**
   * The Bundle keys "model" and "sn" are the names the receiving screen must look up. Data class
   * equality means two instances with the same model and sn compare equal.
   */
  data class ActionBindGroupFragmentToBindSuccessFragment(
    public val model: String = "",
    public val sn: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_bindGroupFragment_to_bindSuccessFragment

    /**
     * This is a getter, so each read builds a fresh Bundle, and editing the returned Bundle never
     * changes model or sn.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        return result
      }
  }

  /**
   * The value goes in with putInt, so the receiver reads it as an int. For example,
   * actionToCreateGroupFragment() with no argument sends type 0.
   */
  data class ActionBindGroupFragmentToCreateGroupFragment(
    public val type: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_bindGroupFragment_to_createGroupFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
      }
  }

  public companion object {
    public fun actionToCreateGroupFragment(type: Int = 0): NavDirections =
        ActionBindGroupFragmentToCreateGroupFragment(type)

    public fun actionEmpty(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun actionEmptyAlt(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public fun actionToOrgDept(
      orgId: String = "",
      deptId: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * The default here is 100, not 0 as for actionToCreateGroupFragment, so a bare call sends 100.
     */
    public fun actionWithType(type: Int = 100): NavDirections =
        NavigationDirections.actionToSelectMemberFragment(type)

    /**
     * Arguments pass by position. Text and hint are both Strings, so swapping them at a call site
     * still compiles.
     */
    public fun actionToTextInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = "",
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    public fun actionNoArgsThree(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    public fun actionToDeviceInfo(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun actionToMapLocation(
      latitude: Float = 0f,
      longitude: Float = 0f,
      name: String = "",
      address: String = "",
      type: Int = 16,
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address,
        type)

    public fun actionNoArgsFour(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun actionNoArgsFive(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun actionToBindSuccessFragment(model: String = "", sn: String = ""): NavDirections =
        ActionBindGroupFragmentToBindSuccessFragment(model, sn)

    public fun actionNoArgsSix(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun actionNoArgsSeven(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun actionToDeviceSetup(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = "",
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    public fun actionNoArgsEight(): NavDirections = NavigationDirections.actionToMemberFragment()

    public fun actionWithOrgId(orgId: String = ""): NavDirections =
        NavigationDirections.actionToMyGroupInfoFragment(orgId)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionProductUseSetting(model: String = "", sn: String = ""): NavDirections = actionToBindSuccessFragment(model, sn)
    /**
     * Each alias declares its own defaults and passes every argument explicitly, so changing a
     * default on the target function does not change what the alias sends.
     */
    fun navigationGroupList(type: Int = 0): NavDirections = actionToCreateGroupFragment(type)
  }
}
