/*
 * Builds the NavDirections used to leave the group manager screen. The companion functions do one
 * of three things: wrap a fixed action id in ActionOnlyNavDirections, build one of the two nested
 * argument-carrying data classes, or forward their parameters to the shared NavigationDirections
 * builders. Every parameter has a default, so callers can leave out values they don't need. The
 * nested classes write their single field into a new Bundle each time arguments is read, keyed by
 * the property's name.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class GroupManagerFragmentDirections {
  companion object {

    /**
     * This route carries an argument, so it returns the nested data class instead of
     * ActionOnlyNavDirections. When type is omitted, 0 is sent.
     */
    fun actionToCreateGroup(
        type: Int = 0,
    ): NavDirections = ActionGroupManagerFragmentToCreateGroupFragment(type)

    /**
     * ActionOnlyNavDirections carries an empty arguments bundle, so only the action id reaches the
     * navigator.
     */
    fun actionToDeviceList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupManagerFragment_to_deviceListFragment)

    fun actionToGroupAdmin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupManagerFragment_to_groupAdminFragment)

    fun actionToGroupInfo(
        hasCert: Boolean = false,
    ): NavDirections = ActionGroupManagerFragmentToGroupInfoFragment(hasCert)

    fun actionToGroupSafe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupManagerFragment_to_groupSafeFragment)

    fun actionToMember(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupManagerFragment_to_memberFragment)

    /**
     * This forwards its values by position, in the order the NavigationDirections builder declares
     * them. Reordering these parameters would swap text, hint and title.
     */
    fun actionToTextInput(
        inputType: Int = 20,
        text: String = "",
        hint: String = "",
        title: String = "",
    ) = NavigationDirections.actionToEditNameFragment(inputType,text,hint,
	    title)

    /**
     * Called with no arguments, the map destination receives 0F for both coordinates, empty name
     * and address, and zoom 16.
     */
    fun actionToLocation(
        latitude: Float = 0F,
        longitude: Float = 0F,
        name: String = "",
        address: String = "",
        zoom: Int = 16,
    ) = NavigationDirections.actionToMapFragment(latitude,longitude,
	    name,address,zoom)

    fun actionToOptionE() = NavigationDirections.actionToSelectAreaFragmnet()

    fun actionToOptionF() = NavigationDirections.actionToSelectDeptFragment()

    fun actionToDepartment(
        orgId: String = "",
        deptId: String = "",
        title: String = "",
    ) = NavigationDirections.actionToSelectDeptMemberFragment(orgId,deptId,title)

    fun actionToIndex(
        index: Int = 100,
    ) = NavigationDirections.actionToSelectMemberFragment(index)

    fun actionToOptionK() = NavigationDirections.actionToAddMemberFragment()

    fun actionToDeviceModel(
        model: String = "",
        sn: String = "",
    ) = NavigationDirections.actionToDeviceInfoFragment(model,sn)

    fun actionToOptionN() = NavigationDirections.actionToDeviceListFragment()

    fun actionToOptionO() = NavigationDirections.actionToGroupAdminFragment()

    fun actionToOptionP() = NavigationDirections.actionToGroupInviteQrCodeFragment()

    fun actionToOptionQ() = NavigationDirections.actionToGroupManagerFragment()

    fun actionToOptionR() = NavigationDirections.actionToMemberFragment()

    fun actionToOrg(
        orgId: String = "",
    ) = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * This builds the same directions as actionToWebView below when given the same four values.
     */
    fun actionToDeviceBind(
        url: String = "",
        model: String = "",
        sn: String = "",
        deviceName: String = "",
    ) = NavigationDirections.actionToWebViewFragment(url,model,sn,
	    deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionToWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
  }

  /**
   * As a data class, two instances with equal type compare equal. The actionId is fixed, while
   * arguments is rebuilt from type on every read.
   */
  data class ActionGroupManagerFragmentToCreateGroupFragment(
    val type: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupManagerFragment_to_createGroupFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // The key has to match the argument name the destination reads. For example, type = 2
        // yields a bundle holding "type" mapped to 2.
        this.putInt("type", type)
      }
  }

  data class ActionGroupManagerFragmentToGroupInfoFragment(
    val hasCert: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupManagerFragment_to_groupInfoFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // A false value is still written, so the key is present whenever this action is used.
        this.putBoolean("hasCert", hasCert)
      }
  }
}
