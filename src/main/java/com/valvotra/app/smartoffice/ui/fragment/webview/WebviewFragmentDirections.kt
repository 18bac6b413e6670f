package com.valvotra.app.smartoffice.ui.fragment.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class WebviewFragmentDirections {
    /**
     * Each key put into the Bundle must match an argument name the device config destination
     * reads, or that value falls back to the destination's default.
     */
    data class ActionWebviewFragmentToDeviceConfigFragment(
        val model: String = "",
        val sn: String = "",
        val isOnline: Boolean = false,
        val isAddDevice: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_webviewFragment_to_deviceConfigFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", model)
                putString("sn", sn)
                putBoolean("isOnline", isOnline)
                putBoolean("isAddDevice", isAddDevice)
            }
    }

    /**
     * Apart from toDeviceConfig, every builder forwards its arguments unchanged, defaults
     * included, to the matching action in NavigationDirections.
     */
    companion object WebviewNavActions {
        fun toTextInput(
            id: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.toTextInput(id, text, hint, title)

        fun toMapLocation(
            latitude: Float = 0f,
            longitude: Float = 0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.toMapLocation(latitude, longitude, name, address, zoom)

        fun toHomeTab(): NavDirections = NavigationDirections.toHomeTab()

        fun toMineTab(): NavDirections = NavigationDirections.toMineTab()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.toDepartment(orgId, deptId, title)

        fun toPageById(pageId: Int = 100): NavDirections = NavigationDirections.toPageById(pageId)

        fun toSettings(): NavDirections = NavigationDirections.toSettings()

        fun toDeviceDetail(
            model: String = "",
            sn: String = ""
        ): NavDirections = NavigationDirections.toDeviceDetail(model, sn)

        fun toHelp(): NavDirections = NavigationDirections.toHelp()

        fun toFeedback(): NavDirections = NavigationDirections.toFeedback()

        fun toAccount(): NavDirections = NavigationDirections.toAccount()

        fun toAbout(): NavDirections = NavigationDirections.toAbout()

        fun toScanner(): NavDirections = NavigationDirections.toScanner()

        fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.toOrganization(orgId)

        fun toWebviewWithDevice(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.toWebviewWithDevice(url, model, sn, deviceName)

        /**
         * This is the only action local to this fragment, so it goes through the data class
         * instead of NavigationDirections.
         */
        fun toDeviceConfig(
            model: String = "",
            sn: String = "",
            isOnline: Boolean = false,
            isAddDevice: Boolean = false
        ): NavDirections = ActionWebviewFragmentToDeviceConfigFragment(model, sn, isOnline, isAddDevice)
    }
}
