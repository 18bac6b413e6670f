/*
 * Creates NavDirections values, each an action id paired with an argument Bundle, for the moves
 * that start from the device configuration screen. Five nested data classes cover the connection
 * and network-success actions. Each keeps its arguments as constructor properties and copies them
 * into a fresh Bundle under fixed string keys whenever arguments is read. The companion object is
 * the entry point: its functions either build one of these nested classes or pass their parameters
 * unchanged to NavigationDirections for actions shared with other screens.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means the outer class is never instantiated; only its nested types and
 * companion functions are used.
 */
class DeviceConfigFragmentDirections private constructor() {
    /**
     * Omitted arguments fall back to empty strings and false. As a data class, two instances with
     * equal fields compare equal.
     */
    data class ActionDeviceConfigFragmentToWifiDirectConnectFragment(
        val model: String = "",
        val sn: String = "",
        val isAddDevice: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceConfigFragment_to_wifiDirectConnectFragment

        /**
         * The getter builds a new Bundle on every read, so each caller gets its own copy. The keys
         * are literal strings and must match the argument names the destination looks up.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The qualified this is required because inside apply the plain receiver is the
                // Bundle, not this action.
                putString("model", this@ActionDeviceConfigFragmentToWifiDirectConnectFragment.model)
                putString("sn", this@ActionDeviceConfigFragmentToWifiDirectConnectFragment.sn)
                putBoolean("isAddDevice",
                        this@ActionDeviceConfigFragmentToWifiDirectConnectFragment.isAddDevice)
            }

    }

    /**
     * Unlike the Wi-Fi Direct action, this one has no isAddDevice flag, so its Bundle holds only
     * the two string keys.
     */
    data class ActionDeviceConfigFragmentToBluetoothConnectFragment(
        val model: String = "",
        val sn: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceConfigFragment_to_bluetoothConnectFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", this@ActionDeviceConfigFragmentToBluetoothConnectFragment.model)
                putString("sn", this@ActionDeviceConfigFragmentToBluetoothConnectFragment.sn)
            }

    }

    /**
     * The Bundle built for this action holds four entries: three strings and one boolean.
     */
    data class ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment(
        val wifiType: String = "",
        val model: String = "",
        val sn: String = "",
        val isAddDevice: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_deviceConfigFragment_to_bluetoothConnectAndSetNetworkFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("wifiType",
                        this@ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment.wifiType)
                putString("model",
                        this@ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment.model)
                putString("sn",
                        this@ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment.sn)
                putBoolean("isAddDevice",
                        this@ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment.isAddDevice)
            }

    }

    /**
     * This action has the same two-key argument shape as the Bluetooth connect action and differs
     * only in its action id.
     */
    data class ActionDeviceConfigFragmentToAutoNetworkConnectFragment(
        val model: String = "",
        val sn: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceConfigFragment_to_autoNetworkConnectFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", this@ActionDeviceConfigFragmentToAutoNetworkConnectFragment.model)
                putString("sn", this@ActionDeviceConfigFragmentToAutoNetworkConnectFragment.sn)
            }

    }

    /**
     * isNetwork defaults to true, while the isAddDevice flags in the other actions default to
     * false. Leaving it out therefore sends true.
     */
    data class ActionDeviceConfigFragmentToSetNetworkSuccessFragment(
        val model: String = "",
        val sn: String = "",
        val isNetwork: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceConfigFragment_to_setNetworkSuccessFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", this@ActionDeviceConfigFragmentToSetNetworkSuccessFragment.model)
                putString("sn", this@ActionDeviceConfigFragmentToSetNetworkSuccessFragment.sn)
                putBoolean("isNetwork",
                        this@ActionDeviceConfigFragmentToSetNetworkSuccessFragment.isNetwork)
            }

    }

    /**
     * These factory defaults repeat the nested classes' defaults, so calling a factory with no
     * arguments gives the same result as calling the constructor with none.
     */
    companion object {
        fun toSecondaryScreen(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun toTertiaryScreen(): NavDirections = NavigationDirections.actionToMemberFragment()

        /**
         * orgId is forwarded unchanged and is an empty string when the caller omits it.
         */
        fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

        fun toDeviceWebPage(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

        /**
         * For example, toAutoNetworkConnect("M1", "S1") returns an action whose Bundle maps model
         * to "M1" and sn to "S1".
         */
        fun toAutoNetworkConnect(model: String = "", sn: String = ""): NavDirections =
                ActionDeviceConfigFragmentToAutoNetworkConnectFragment(model, sn)

        /**
         * The arguments are forwarded by position, so wifiType must stay first to match the
         * constructor order.
         */
        fun toBluetoothConnectAndSetNetwork(
            wifiType: String = "",
            model: String = "",
            sn: String = "",
            isAddDevice: Boolean = false
        ): NavDirections =
                ActionDeviceConfigFragmentToBluetoothConnectAndSetNetworkFragment(wifiType, model, sn, isAddDevice)

        fun toBluetoothConnect(model: String = "", sn: String = ""): NavDirections =
                ActionDeviceConfigFragmentToBluetoothConnectFragment(model, sn)

        /**
         * For example, toSetNetworkSuccess("M1", "S1") yields a Bundle with isNetwork = true,
         * because the default applies.
         */
        fun toSetNetworkSuccess(
            model: String = "",
            sn: String = "",
            isNetwork: Boolean = true
        ): NavDirections = ActionDeviceConfigFragmentToSetNetworkSuccessFragment(model, sn, isNetwork)

        fun toWifiDirectConnect(
            model: String = "",
            sn: String = "",
            isAddDevice: Boolean = false
        ): NavDirections = ActionDeviceConfigFragmentToWifiDirectConnectFragment(model, sn, isAddDevice)

        /**
         * The default type of 20 is passed through as is; this function adds no meaning to it.
         */
        fun toTextInput(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

        /**
         * The coordinates are Floats defaulting to 0.0f, and zoom defaults to 16. All are
         * forwarded to NavigationDirections unchanged.
         */
        fun toMapLocation(
            latitude: Float = 0.0f,
            longitude: Float = 0.0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun toRootScreen(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun toBackScreen(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        /**
         * The default index of 100 reaches NavigationDirections untouched.
         */
        fun toPageIndex(index: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(index)

        fun toScanScreen(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        /**
         * This delegates the model and sn pair, the same pair the nested actions carry, to a
         * shared NavigationDirections action.
         */
        fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
                NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun toSettingsScreen(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun toAboutScreen(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        /**
         * Like the other no-argument factories, this one only returns the shared action and adds
         * nothing of its own.
         */
        fun toHelpScreen(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        // The names that this screen's callers (other versions) use for the actions above.
        fun toWebPage(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }

}
