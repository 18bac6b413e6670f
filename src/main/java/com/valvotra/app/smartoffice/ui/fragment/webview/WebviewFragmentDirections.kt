/*
 * Builds the navigation directions used to leave the web view screen. One action is defined here
 * as a data class that packs its four arguments into a Bundle under fixed keys. Every other helper
 * in the companion passes its arguments, with Kotlin defaults filled in for any left out, to a
 * NavigationDirections factory. Each helper returns a NavDirections carrying an actionId and an
 * arguments Bundle for the navigation library to act on.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class WebviewFragmentDirections {
    /**
     * Holds the arguments for the one action defined locally. Because it is a data class, two
     * instances with equal fields compare equal. The defaults of empty strings and false mean a
     * call with no arguments still produces a full Bundle.
     */
    data class ActionWebviewFragmentToDeviceConfigFragment(
        val model: String = "",
        val sn: String = "",
        val isOnline: Boolean = false,
        val isAddDevice: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_webviewFragment_to_deviceConfigFragment
        /**
         * The getter builds a fresh Bundle from the current fields on every read. The destination
         * has to read the same four keys used here.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", model)
                putString("sn", sn)
                putBoolean("isOnline", isOnline)
                putBoolean("isAddDevice", isAddDevice)
            }
    }

    /**
     * The companion is named, so these helpers can be called on the class itself or through
     * WebviewFragmentDirections.WebviewNavActions.
     */
    companion object WebviewNavActions {
        fun toTextInput(
            id: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(id, text, hint, title)

        fun toMapLocation(
            latitude: Float = 0f,
            longitude: Float = 0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun toHomeTab(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun toMineTab(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        /**
         * pageId goes unchanged into the select-member action and is 100 when omitted.
         */
        fun toPageById(pageId: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(pageId)

        fun toSettings(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        fun toDeviceDetail(
            model: String = "",
            sn: String = ""
        ): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun toHelp(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun toFeedback(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun toAccount(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun toAbout(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun toScanner(): NavDirections = NavigationDirections.actionToMemberFragment()

        fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

        fun toWebviewWithDevice(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

        /**
         * Unlike the other helpers, this one wraps its arguments in the local data class instead
         * of calling NavigationDirections. For example, toDeviceConfig("M1", "S1") yields a Bundle
         * with isOnline and isAddDevice both false.
         */
        fun toDeviceConfig(
            model: String = "",
            sn: String = "",
            isOnline: Boolean = false,
            isAddDevice: Boolean = false
        ): NavDirections = ActionWebviewFragmentToDeviceConfigFragment(model, sn, isOnline, isAddDevice)

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionOpenPage(): NavDirections = NavigationDirections.actionToGroupManagerFragment()
        /**
         * This reaches the same target as toPageById with the same default of 100.
         */
        fun actionSelectMember(limit: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(limit)
        /**
         * This delegates to toDeviceConfig with identical defaults, so equal arguments give equal
         * direction objects under either name.
         */
        fun actionToDeviceDetail(model: String = "", sn: String = "", isOnline: Boolean = false, isAddDevice: Boolean = false): NavDirections = toDeviceConfig(model, sn, isOnline, isAddDevice)
        fun actionToSelectDepartment(): NavDirections = NavigationDirections.actionToSelectDeptFragment()
    }
}
