/*
 * Builds the navigation directions available from the set-network-success screen. Each of the two
 * nested data classes pairs a fixed action id with model and sn, and puts both into a fresh Bundle
 * whenever arguments is read. toBindGroup and toBindSuccess construct these classes. The other
 * companion functions pass their parameters unchanged to NavigationDirections, and their defaults
 * apply only when a caller leaves an argument out. The private constructor prevents instances, so
 * every entry point is in the companion.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class SetNetworkSuccessFragmentDirections private constructor() {
    /**
     * Equality depends only on model and sn, because actionId is declared in the body and is the
     * same for every instance of this class.
     */
    data class ActionSetNetworkSuccessFragmentToBindGroupFragment(
        val model: String = "",
        val sn: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_setNetworkSuccessFragment_to_bindGroupFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changes a caller makes to a
                // returned Bundle never reach later reads.
                val __result = Bundle()
                __result.putString("model", this.model)
                __result.putString("sn", this.sn)
                return __result
            }
    }

    data class ActionSetNetworkSuccessFragmentToBindSuccessFragment(
        val model: String = "",
        val sn: String = "",
    ) : NavDirections {
        /**
         * This class has the same shape as the bind-group action and only the action id differs,
         * so both put identical keys into their Bundles.
         */
        override val actionId: Int = R.id.action_setNetworkSuccessFragment_to_bindSuccessFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("model", this.model)
                __result.putString("sn", this.sn)
                return __result
            }
    }

    companion object {
        /**
         * The defaults shown, such as type 20, are used only when the caller omits that argument,
         * and are passed on as they are.
         */
        fun toInput(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

        /**
         * When omitted, the coordinates default to 0f and zoom to 16; all five values go in the
         * same order to actionToMapFragment.
         */
        fun toMap(
            latitude: Float = 0f,
            longitude: Float = 0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16,
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun toHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun toLogin(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        fun toDetail(detailId: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(detailId)

        fun toScan(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        /**
         * Only model and sn travel with this direction, in the same order as in the bind actions.
         */
        fun toDeviceSetting(model: String = "", sn: String = ""): NavDirections =
            NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun toSettings(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun toAbout(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun toMessage(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun toProfile(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun toSearch(): NavDirections = NavigationDirections.actionToMemberFragment()

        fun toOrg(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

        fun toWebView(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = "",
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

        /**
         * Unlike the functions above, this function and the next build this file's own action
         * classes instead of delegating to NavigationDirections.
         */
        fun toBindGroup(model: String = "", sn: String = ""): NavDirections =
            ActionSetNetworkSuccessFragmentToBindGroupFragment(model, sn)

        fun toBindSuccess(model: String = "", sn: String = ""): NavDirections =
            ActionSetNetworkSuccessFragmentToBindSuccessFragment(model, sn)

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionsToHome(model: String = "", sn: String = ""): NavDirections = toBindGroup(model, sn)
        /**
         * This function and the one above only delegate, so each returns a direction equal to the
         * one from toBindGroup or toBindSuccess for the same model and sn. As a result,
         * actionsToHome leads to the bind-group action.
         */
        fun actionsToBindSuccess(model: String = "", sn: String = ""): NavDirections = toBindSuccess(model, sn)
    }
}
