/*
 * Builds the navigation requests that the main screen hands to the navigation controller, each
 * pairing an action id with a Bundle of arguments. Seven nested data classes hold the arguments of
 * actions that need them and write them into a Bundle under fixed string keys, which must match
 * the argument names the destination screens read. The companion object's functions are the entry
 * points: some construct those nested classes, some wrap a bare action id in
 * ActionOnlyNavDirections, and the rest delegate to NavigationDirections. The later companion
 * functions are aliases that forward to these same builders, passing their arguments through or
 * deriving them.
 */
package com.valvotra.app.smartoffice.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.ScanResult
import java.io.Serializable

/**
 * Holds no state of its own; callers use its nested classes or its companion functions.
 */
class MainFragmentDirections {
  /**
   * Because this is a data class, two instances with equal type and scanResult compare equal and
   * share a hash code.
   */
  data class ActionMainFragmentToWebLoginFragment(
    val type: String = "",
    val scanResult: ScanResult? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_webLoginFragment

    /**
     * This is a getter, so every read builds a new Bundle; changing the returned Bundle does not
     * change this object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      // Picks the Bundle method by what ScanResult implements, checking Parcelable first; if it
      // implements neither, no scanResult key is written. A null scanResult passes through the
      // nullable cast and is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(ScanResult::class.java)) {
        result.putParcelable("scanResult", this.scanResult as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ScanResult::class.java)) {
        result.putSerializable("scanResult", this.scanResult as Serializable?)
      }
      return result
    }
  }

  /**
   * deptId defaults to "0" while the other fields default to empty, so a caller that omits it
   * still sends a department id.
   */
  data class ActionMainFragmentToJoinGroupFragment(
    val token: String = "",
    val orgName: String = "",
    val orgId: String = "",
    val adminId: String = "",
    val deptId: String = "0"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_joinGroupFragment

    /**
     * Every field is written as a String under a key equal to its property name.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("token", this.token)
      result.putString("orgName", this.orgName)
      result.putString("orgId", this.orgId)
      result.putString("adminId", this.adminId)
      result.putString("deptId", this.deptId)
      return result
    }
  }

  /**
   * time is written with putLong and checkInType with putInt, so the receiver must read them with
   * getLong and getInt; a Bundle read with a mismatched type returns the default value instead.
   */
  data class ActionMainFragmentToCheckInSuccessFragment(
    val time: Long = 0,
    val model: String = "",
    val sn: String = "",
    val deviceName: String = "",
    val checkInType: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_checkInSuccessFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("time", this.time)
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putString("deviceName", this.deviceName)
      result.putInt("checkInType", this.checkInType)
      return result
    }
  }

  /**
   * isDirectAddDevice defaults to false, so a plain call with model and sn sends false under that
   * key.
   */
  data class ActionMainFragmentToDeviceDetailFragment(
    val model: String = "",
    val sn: String = "",
    val isDirectAddDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_deviceDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putBoolean("isDirectAddDevice", this.isDirectAddDevice)
      return result
    }
  }

  data class ActionMainFragmentToSwitchDeviceFragment(
    val sn: String = "",
    val groupId: String = "",
    val device: GroupBoundDevice? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_switchDeviceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sn", this.sn)
      result.putString("groupId", this.groupId)
      // Same choice as for scanResult: Parcelable is tried before Serializable, and a null device
      // is stored as null.
      if (Parcelable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
        result.putParcelable("device", this.device as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupBoundDevice::class.java)) {
        result.putSerializable("device", this.device as Serializable?)
      }
      return result
    }
  }

  /**
   * appRole may be null, and putIntArray then stores null under the key rather than an empty
   * array.
   */
  data class ActionMainFragmentToHomeAppCenterFragment(
    val model: String = "",
    val sn: String = "",
    val deviceName: String = "",
    val role: String = "",
    val appRole: IntArray? = null,
    val groupCode: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_homeAppCenterFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("model", this.model)
      result.putString("sn", this.sn)
      result.putString("deviceName", this.deviceName)
      result.putString("role", this.role)
      result.putIntArray("appRole", this.appRole)
      result.putString("groupCode", this.groupCode)
      return result
    }
  }

  /**
   * A call with no argument sends 0 under inviteNumber.
   */
  data class ActionMainFragmentToMyGroupListFragment(
    val inviteNumber: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_mainFragment_to_myGroupListFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("inviteNumber", this.inviteNumber)
      return result
    }
  }

  /**
   * Factory functions with defaults for every parameter, so callers may name only the arguments
   * they need.
   */
  public companion object {
    /**
     * Passes maxLength, text, hint and title on in that order; maxLength is 20 when omitted.
     */
    public fun toInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

    public
        /**
         * Forwards latitude, longitude, name, address and zoom in that order; when omitted, both
         * coordinates are 0.0f and zoom is 16.
         */
        fun toLocation(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

    /**
     * Takes no arguments and returns whatever NavigationDirections builds for this action.
     */
    public fun toNavigationE(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

    public fun toNavigationF(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

    public
        fun toOrgDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * value is 100 when omitted and is passed on unchanged.
     */
    public fun toNavigationI(value: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(value)

    public fun toNavigationK(): NavDirections = NavigationDirections.actionToAddMemberFragment()

    /**
     * Forwards model and sn as given, both empty by default.
     */
    public fun toDeviceInfo(model: String = "", sn: String = ""): NavDirections =
        NavigationDirections.actionToDeviceInfoFragment(model, sn)

    public fun toNavigationN(): NavDirections = NavigationDirections.actionToDeviceListFragment()

    public fun toNavigationO(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

    public fun toNavigationP(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

    public fun toNavigationQ(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

    public fun toNavigationR(): NavDirections = NavigationDirections.actionToMemberFragment()

    /**
     * An omitted orgId is sent as an empty string.
     */
    public fun toOrgHome(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

    /**
     * Each of the four strings is forwarded unchanged and defaults to empty.
     */
    public fun toWebView(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives no arguments
     * from this call.
     */
    public fun toMineInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_mineInfoFragment)

    /**
     * Builds the nested data class, so its arguments Bundle is produced as described on that
     * class.
     */
    public fun toWebLogin(type: String = "", scanResult: ScanResult? = null): NavDirections =
        ActionMainFragmentToWebLoginFragment(type, scanResult)

    public fun toJoinGroup(
      token: String = "",
      orgName: String = "",
      orgId: String = "",
      adminId: String = "",
      deptId: String = "0"
    ): NavDirections = ActionMainFragmentToJoinGroupFragment(token, orgName, orgId, adminId, deptId)

    public fun toCheckInSuccess(
      time: Long = 0,
      model: String = "",
      sn: String = "",
      deviceName: String = "",
      checkInType: Int = 0
    ): NavDirections = ActionMainFragmentToCheckInSuccessFragment(time, model, sn, deviceName, checkInType)

    /**
     * Argument-free action, like toMineInfo.
     */
    public fun toAddDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_addDeviceFragment)

    public fun toDeviceDetail(
      model: String = "",
      sn: String = "",
      isDirectAddDevice: Boolean = false
    ): NavDirections = ActionMainFragmentToDeviceDetailFragment(model, sn, isDirectAddDevice)

    /**
     * device may be null; the Bundle then stores null under the device key.
     */
    public fun toSwitchDevice(
      sn: String = "",
      groupId: String = "",
      device: GroupBoundDevice? = null
    ): NavDirections = ActionMainFragmentToSwitchDeviceFragment(sn, groupId, device)

    /**
     * appRole is passed as the same array reference, with no copy made here.
     */
    public fun toHomeAppCenter(
      model: String = "",
      sn: String = "",
      deviceName: String = "",
      role: String = "",
      appRole: IntArray? = null,
      groupCode: String = ""
    ): NavDirections = ActionMainFragmentToHomeAppCenterFragment(model, sn, deviceName, role, appRole,
        groupCode)

    /**
     * toSetting, toNotify and toGroupInvite each send only their action id.
     */
    public fun toSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)

    public fun toNotify(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_notifyFragment)

    public fun toGroupInvite(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_groupInviteFragment)

    /**
     * Wraps inviteNumber in ActionMainFragmentToMyGroupListFragment.
     */
    public fun toMyGroupList(inviteNumber: Int = 0): NavDirections =
        ActionMainFragmentToMyGroupListFragment(inviteNumber)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionMainFragmentToWebViewFragment(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    /**
     * Like actionMainFragmentToWebViewFragment above it and the aliases after it through
     * toWebPage, this forwards its four strings unchanged to the same web view builder that
     * toWebView uses.
     */
    fun actionWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    fun toWeb(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    fun actionToBrowserFragment(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    fun toBgyWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    fun toWebPage(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    /**
     * route is passed in the url position, so the web view destination receives it as its url
     * argument.
     */
    fun toHelpDoc(route: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(route, model, sn, deviceName)
    /**
     * Forwards all six arguments unchanged to toHomeAppCenter.
     */
    fun actionMainFragmentToAllAppFragment(model: String = "", sn: String = "", deviceName: String = "", role: String = "", appRole: IntArray? = null, groupCode: String = ""): NavDirections = toHomeAppCenter(model, sn, deviceName, role, appRole, groupCode)
    /**
     * Same forwarding to toHomeAppCenter as the alias above.
     */
    fun actionToAppListFragment(model: String = "", sn: String = "", deviceName: String = "", role: String = "", appRole: IntArray? = null, groupCode: String = ""): NavDirections = toHomeAppCenter(model, sn, deviceName, role, appRole, groupCode)
    /**
     * Forwards to toCheckInSuccess with the same argument order.
     */
    fun actionMainFragmentToCheckInResultFragment(time: Long = 0, model: String = "", sn: String = "", deviceName: String = "", checkInType: Int = 0): NavDirections = toCheckInSuccess(time, model, sn, deviceName, checkInType)
    /**
     * Forwards to toSwitchDevice unchanged.
     */
    fun toCheckInDetail(sn: String = "", groupId: String = "", device: GroupBoundDevice? = null): NavDirections = toSwitchDevice(sn, groupId, device)
    /**
     * device is non-null here, and its sn is passed as the sn argument, so the switch-device
     * request carries the same device both as a serial and as the device object.
     */
    fun actionHomeFragmentToSelectDeviceFragment(device: GroupBoundDevice, groupId: String = "", groupCode: String = "", itemType: Int = 0): NavDirections = toSwitchDevice(device.sn, groupId, device)
    /**
     * Forwards model and sn to the device info builder, like toDeviceInfo.
     */
    fun toDeviceSetting(model: String = "", sn: String = ""): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)
    /**
     * Sends an empty model together with the given sn to the device info builder.
     */
    fun toHome(sn: String = ""): NavDirections = NavigationDirections.actionToDeviceInfoFragment("", sn)
    /**
     * Forwards to the same builder as toNavigationQ.
     */
    fun toGroupManager(): NavDirections = NavigationDirections.actionToGroupManagerFragment()
    /**
     * Forwards to toNotify, so only the action id is sent.
     */
    fun toMsgNotify(): NavDirections = toNotify()
    /**
     * A null org, or one whose orgId is null, sends an empty orgId, the same as calling toOrgHome
     * with no argument.
     */
    fun toOrgDetail(org: com.valvotra.app.smartoffice.data.bean.UserGroupInfo?): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(org?.orgId ?: "")
  }
}
