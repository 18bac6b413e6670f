package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * Gives this screen one entry point for its own action and for the global actions. Each global
 * action forwards its arguments unchanged to NavigationDirections.
 */
class SwitchDeviceFragmentDirections {
    companion object {
        /**
         * Both arguments have defaults, so a plain actionSearchDevice() call sends isNeedGoBack =
         * false and groupId = "".
         */
        fun actionSearchDevice(
            isNeedGoBack: Boolean = false,
            groupId: String = "",
        ): NavDirections = ActionSwitchDeviceFragmentToDeviceSearchFragment(isNeedGoBack, groupId)

        fun actionLogin(): NavDirections = NavigationDirections.actionGlobalLogin()

        fun actionClose(): NavDirections = NavigationDirections.actionGlobalClose()

        fun action(): NavDirections = NavigationDirections.action()

        fun actionNone(): NavDirections = NavigationDirections.actionGlobalNone()

        fun actionWithOrgId(orgId: String = ""): NavDirections = NavigationDirections.actionGlobalOrg(orgId)

        fun actionWithModelSn(
            model: String = "",
            sn: String = "",
        ): NavDirections = NavigationDirections.actionGlobalAbsent(model, sn)

        /**
         * Default values are passed through as they stand. They are not checked or adjusted here.
         */
        fun actionWithCode(code: Int = 100): NavDirections = NavigationDirections.actionGlobalOther(code)

        fun actionWithTextHint(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionGlobalEdt(type, text, hint, title)

        fun actionWithOrgDept(
            orgId: String = "",
            deptId: String = "",
            title: String = "",
        ): NavDirections = NavigationDirections.actionGlobalDept(orgId, deptId, title)

        fun actionWithDevice(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = "",
        ): NavDirections = NavigationDirections.actionGlobalDevice(url, model, sn, deviceName)

        fun actionAdd(): NavDirections = NavigationDirections.actionGlobalAdd()

        fun actionScan(): NavDirections = NavigationDirections.actionGlobalScan()

        fun actionBack(): NavDirections = NavigationDirections.actionGlobalBack()

        fun actionHome(): NavDirections = NavigationDirections.actionGlobalHome()

        fun actionWithLocation(
            latitude: Float = 0.0f,
            longitude: Float = 0.0f,
            name: String = "",
            address: String = "",
            scale: Int = 16,
        ): NavDirections = NavigationDirections.actionGlobalMap(latitude, longitude, name, address, scale)
    }

    /**
     * Equality is by value, so two directions with the same isNeedGoBack and groupId compare
     * equal.
     */
    data class ActionSwitchDeviceFragmentToDeviceSearchFragment(
        val isNeedGoBack: Boolean = false,
        val groupId: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_switchDeviceFragment_to_deviceSearchFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNeedGoBack", this.isNeedGoBack)
                result.putString("groupId", this.groupId)
                return result
            }
    }
}
