/*
 * Builds the requests that move the app to its global navigation actions. Each companion factory
 * returns a NavDirections that pairs a graph action id with a Bundle of arguments. Actions without
 * arguments wrap the id in ActionOnlyNavDirections. The others construct one of the nested data
 * classes, whose arguments getter writes every property under its own name. A caller passes the
 * result to a NavController, and the destination must read the same keys with the same types.
 */
package com.valvotra.app.smartoffice

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationDirections {
  /**
   * The factories live in the companion, so callers use NavigationDirections.actionToX() without
   * creating an instance.
   */
  companion object {
    /**
     * Every default is passed on explicitly, so the destination receives all four keys even when
     * the caller omits them. For example, actionToEditNameFragment(text = "Lobby") arrives with
     * maxLength 20.
     */
    fun actionToEditNameFragment(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections = ActionGlobalEditNameFragment(maxLength, text, hint, title)

    /**
     * Coordinates are single-precision floats, which keep only about seven significant digits.
     * Scale defaults to 16.
     */
    fun actionToMapFragment(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      scale: Int = 16
    ): NavDirections = ActionGlobalMapFragment(latitude, longitude, name, address, scale)

    /**
     * ActionOnlyNavDirections carries just the action id, and its arguments are an empty Bundle.
     */
    fun actionToSelectAreaFragmnet(): NavDirections = ActionOnlyNavDirections(R.id.action_global_selectAreaFragmnet)

    fun actionToSelectDeptFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_selectDeptFragment)

    fun actionToSelectDeptMemberFragment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections = ActionGlobalSelectDeptMemberFragment(orgId, deptId, title)

    /**
     * The limit is forwarded unchanged. Omitting it sends 100.
     */
    fun actionToSelectMemberFragment(limit: Int = 100): NavDirections =
        ActionGlobalSelectMemberFragment(limit)

    fun actionToAddMemberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_addMemberFragment)

    fun actionToDeviceInfoFragment(model: String = "", sn: String = ""): NavDirections =
        ActionGlobalToDeviceInfoFragment(model, sn)

    fun actionToDeviceListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_deviceListFragment)

    fun actionToGroupAdminFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_groupAdminFragment)

    fun actionToGroupInviteQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_groupInviteQrCodeFragment)

    fun actionToGroupManagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_groupManagerFragment)

    fun actionToMemberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_memberFragment)

    fun actionToMyGroupInfoFragment(orgId: String = ""): NavDirections = ActionGlobalToMyGroupInfoFragment(orgId)

    fun actionToWebViewFragment(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections = ActionGlobalWebViewFragment(url, model, sn, deviceName)

    // The names that this screen's callers (other versions) use for the actions above.
    fun actionWebview(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = actionToWebViewFragment(url, model, sn, deviceName)
    /**
     * Delegates to actionToMapFragment but repeats the defaults, so any change to a default there
     * must be copied here to keep both entry points equivalent.
     */
    fun toLocation(latitude: Float = 0.0f, longitude: Float = 0.0f, name: String = "", address: String = "", scale: Int = 16): NavDirections = actionToMapFragment(latitude, longitude, name, address, scale)
  }

  /**
   * As a data class, two instances with equal arguments compare equal and share a hashCode.
   */
  data class ActionGlobalEditNameFragment(
    val maxLength: Int = 20,
    val text: String = "",
    val hint: String = "",
    val title: String = ""
  ) : NavDirections {
    /**
     * Each nested class is tied to exactly one graph action, which is fixed per class rather than
     * per instance.
     */
    override val actionId: Int = R.id.action_global_editNameFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing the returned Bundle does not alter this
        // object.
        val result = Bundle()
        result.putInt("maxLength", this.maxLength)
        result.putString("text", this.text)
        result.putString("hint", this.hint)
        result.putString("title", this.title)
        return result
      }
  }

  data class ActionGlobalMapFragment(
    val latitude: Float = 0.0f,
    val longitude: Float = 0.0f,
    val name: String = "",
    val address: String = "",
    val scale: Int = 16
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_mapFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are written with putFloat, so the destination must read them as floats, not
        // doubles, to get the values back.
        result.putFloat("latitude", this.latitude)
        result.putFloat("longitude", this.longitude)
        result.putString("name", this.name)
        result.putString("address", this.address)
        // The scale is stored as an Int, unlike the float coordinates.
        result.putInt("scale", this.scale)
        return result
      }
  }

  data class ActionGlobalSelectDeptMemberFragment(
    val orgId: String = "",
    val deptId: String = "",
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_selectDeptMemberFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orgId", this.orgId)
        result.putString("deptId", this.deptId)
        result.putString("title", this.title)
        return result
      }
  }

  data class ActionGlobalSelectMemberFragment(
    val limit: Int = 100
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_selectMemberFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The limit is the only argument this action carries.
        result.putInt("limit", this.limit)
        return result
      }
  }

  data class ActionGlobalToDeviceInfoFragment(
    val model: String = "",
    val sn: String = ""
  ) : NavDirections {
    /**
     * Both the model and sn keys are always present, even when the caller leaves them at their
     * defaults.
     */
    override val actionId: Int = R.id.action_global_to_deviceInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        return result
      }
  }

  data class ActionGlobalToMyGroupInfoFragment(
    val orgId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_myGroupInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only orgId is passed, so the destination must load any other group details itself.
        result.putString("orgId", this.orgId)
        return result
      }
  }

  data class ActionGlobalWebViewFragment(
    val url: String = "",
    val model: String = "",
    val sn: String = "",
    val deviceName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The url is passed through unchanged. No validation or encoding happens here.
        result.putString("url", this.url)
        result.putString("model", this.model)
        result.putString("sn", this.sn)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }
}
