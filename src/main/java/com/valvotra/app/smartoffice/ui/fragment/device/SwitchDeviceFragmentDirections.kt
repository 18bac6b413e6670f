/*
 * Produces the NavDirections objects that the switch-device screen can navigate with. The
 * device-search action is defined here as its own data class, which supplies an action id and an
 * argument Bundle. Every other factory passes its parameters unchanged to NavigationDirections and
 * returns that result. Defaults are applied here before forwarding, so callers can omit any
 * argument.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class SwitchDeviceFragmentDirections {
    companion object {
        /**
         * With no arguments, this gives isNeedGoBack false and groupId "", which the action then
         * writes into its Bundle.
         */
        fun actionSearchDevice(
            isNeedGoBack: Boolean = false,
            groupId: String = "",
        ): NavDirections = ActionSwitchDeviceFragmentToDeviceSearchFragment(isNeedGoBack, groupId)

        /**
         * The target comes from the NavigationDirections method that is called, not from this
         * factory's name. For example, actionLogin returns actionToSelectAreaFragmnet().
         */
        fun actionLogin(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun actionClose(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun action(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        fun actionNone(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun actionWithOrgId(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

        fun actionWithModelSn(
            model: String = "",
            sn: String = "",
        ): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

        /**
         * The default code 100 is forwarded as is, so calling actionWithCode() equals calling
         * actionToSelectMemberFragment(100).
         */
        fun actionWithCode(code: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(code)

        /**
         * Parameters are forwarded in the order type, text, hint, title, and that order must stay
         * aligned with the callee's signature.
         */
        fun actionWithTextHint(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

        fun actionWithOrgDept(
            orgId: String = "",
            deptId: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        fun actionWithDevice(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = "",
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

        fun actionAdd(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun actionScan(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun actionBack(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun actionHome(): NavDirections = NavigationDirections.actionToMemberFragment()

        /**
         * With no arguments, this forwards coordinates 0.0f, 0.0f, empty strings and scale 16.
         */
        fun actionWithLocation(
            latitude: Float = 0.0f,
            longitude: Float = 0.0f,
            name: String = "",
            address: String = "",
            scale: Int = 16,
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, scale)

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionSwitchDeviceFragmentToDeviceSearchFragment(isNeedGoBack: Boolean = false, groupId: String = ""): NavDirections = actionSearchDevice(isNeedGoBack, groupId)
    }

    /**
     * As a data class, two instances with equal isNeedGoBack and groupId are equal and carry the
     * same actionId.
     */
    data class ActionSwitchDeviceFragmentToDeviceSearchFragment(
        val isNeedGoBack: Boolean = false,
        val groupId: String = "",
    ) : NavDirections {
        /**
         * The id comes from the R.id resource, so every instance shares it whatever its arguments.
         */
        override val actionId: Int = R.id.action_switchDeviceFragment_to_deviceSearchFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so editing a returned Bundle does not
                // change the instance or later reads. The keys must match the names the
                // destination reads.
                val result = Bundle()
                result.putBoolean("isNeedGoBack", this.isNeedGoBack)
                result.putString("groupId", this.groupId)
                return result
            }
    }
}
