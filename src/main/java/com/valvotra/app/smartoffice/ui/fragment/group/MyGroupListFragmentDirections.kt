/*
 * Builds the NavDirections objects used to navigate away from the group list screen. Most
 * companion functions pass their arguments, in the same order, straight to a NavigationDirections
 * factory, so their defaults apply only when a caller leaves an argument out. Two functions build
 * directions here instead: one uses this screen's group-invite action with no arguments, and one
 * uses the nested class to carry an orgId. A caller hands the returned object to a NavController,
 * which reads its actionId and arguments.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The constructor is private, so the class is never instantiated; only its companion and nested
 * class are used.
 */
public class MyGroupListFragmentDirections private constructor() {
  /**
   * Because it is a data class, two instances with the same orgId are equal, and actionId is the
   * same for every instance.
   */
  public data class ActionMyGroupListFragmentToMyGroupInfoFragment(
    public val orgId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myGroupListFragment_to_myGroupInfoFragment

    /**
     * A new Bundle is built on each read and holds orgId under the key "orgId", even when it is
     * the empty default; the destination must read that same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orgId", this.orgId)
        return result
      }
  }

  public companion object {
    /**
     * All four values are forwarded unchanged; for example, openTextInput(text = "A") also passes
     * maxLength 20 and an empty hint and title.
     */
    public fun openTextInput(
      maxLength: Int = 20,
      text: String = "",
      hint: String = "",
      title: String = ""
    ): NavDirections {
      return NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)
    }

    /**
     * If omitted, both coordinates default to 0.0f and zoom defaults to 16.
     */
    public fun openLocationDetail(
      latitude: Float = 0.0f,
      longitude: Float = 0.0f,
      name: String = "",
      address: String = "",
      zoom: Int = 16
    ): NavDirections {
      return NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)
    }

    public fun openHome(): NavDirections {
      return NavigationDirections.actionToSelectAreaFragmnet()
    }

    public fun openSearch(): NavDirections {
      return NavigationDirections.actionToSelectDeptFragment()
    }

    public fun openDepartment(
      orgId: String = "",
      deptId: String = "",
      title: String = ""
    ): NavDirections {
      return NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)
    }

    public fun openPage(pageSize: Int = 100): NavDirections {
      return NavigationDirections.actionToSelectMemberFragment(pageSize)
    }

    public fun openProfile(): NavDirections {
      return NavigationDirections.actionToAddMemberFragment()
    }

    public fun openDeviceDetail(model: String = "", sn: String = ""): NavDirections {
      return NavigationDirections.actionToDeviceInfoFragment(model, sn)
    }

    public fun openAbout(): NavDirections {
      return NavigationDirections.actionToDeviceListFragment()
    }

    public fun openNotice(): NavDirections {
      return NavigationDirections.actionToGroupAdminFragment()
    }

    public fun openLogin(): NavDirections {
      return NavigationDirections.actionToGroupInviteQrCodeFragment()
    }

    public fun openHelp(): NavDirections {
      return NavigationDirections.actionToGroupManagerFragment()
    }

    public fun openWelcome(): NavDirections {
      return NavigationDirections.actionToMemberFragment()
    }

    /**
     * This goes through the shared NavigationDirections action, while toMyGroupInfo below uses
     * this screen's own action id; both take an orgId.
     */
    public fun openOrgDetail(orgId: String = ""): NavDirections {
      return NavigationDirections.actionToMyGroupInfoFragment(orgId)
    }

    public fun openWebDevice(
      url: String = "",
      model: String = "",
      sn: String = "",
      deviceName: String = ""
    ): NavDirections {
      return NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }

    /**
     * ActionOnlyNavDirections carries only the action id, with no arguments.
     */
    public fun toGroupInvite(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myGroupListFragment_to_groupInviteFragment)

    /**
     * Wraps orgId in the nested class so it reaches the destination under the "orgId" key.
     */
    public fun toMyGroupInfo(orgId: String = ""): NavDirections =
        ActionMyGroupListFragmentToMyGroupInfoFragment(orgId)
  }
}
