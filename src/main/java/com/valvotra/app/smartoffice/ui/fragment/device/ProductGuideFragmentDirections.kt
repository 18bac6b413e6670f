/*
 * Builds the NavDirections objects this screen passes to the Navigation component, each pairing an
 * action id from R with a Bundle of arguments. Two nested data classes hold the arguments for the
 * device-config and device-detail actions, and they write those arguments into a fresh Bundle each
 * time they are read. The NavActions companion is the entry point. Most of its functions forward
 * their parameters unchanged to NavigationDirections. The last four build the nested classes
 * instead. Nothing here keeps state between calls.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means this class is never instantiated, so callers use only the nested
 * classes or the companion functions.
 */
class ProductGuideFragmentDirections private constructor() {

    /**
     * As a data class, two instances with the same model, sn and flags are equal. Every field has
     * a default, so the action can be built with no arguments at all.
     */
    data class ActionProductGuideFragmentToDeviceConfigFragment(
        val model: String = "",
        val sn: String = "",
        val isOnline: Boolean = false,
        val isAddDevice: Boolean = false
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_productGuideFragment_to_deviceConfigFragment

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not affect later
         * reads. For example, toDeviceConfig("X1", "123") yields model "X1", sn "123", and false
         * for both isOnline and isAddDevice.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("model", model)
                putString("sn", sn)
                putBoolean("isOnline", isOnline)
                putBoolean("isAddDevice", isAddDevice)
            }
        }
    }

    data class ActionProductGuideFragmentToDeviceDetailFragment(
        val model: String = "",
        val sn: String = "",
        val isDirectAddDevice: Boolean = false
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_productGuideFragment_to_deviceDetailFragment

        /**
         * Follows the same pattern as the config action but puts a single flag under the key
         * isDirectAddDevice, so this Bundle has no isOnline or isAddDevice entry.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("model", model)
                putString("sn", sn)
                putBoolean("isDirectAddDevice", isDirectAddDevice)
            }
        }
    }

    companion object NavActions {

        /**
         * The defaults let a caller pass only what it needs. For example, toTextDialog(text = "a")
         * forwards type 20 with an empty hint and an empty title.
         */
        fun toTextDialog(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections {
            return NavigationDirections.actionToEditNameFragment(type, text, hint, title)
        }

        fun toLocationMap(
            latitude: Float = 0F,
            longitude: Float = 0F,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections {
            return NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)
        }

        fun toHome(): NavDirections {
            return NavigationDirections.actionToSelectAreaFragmnet()
        }

        fun toSettings(): NavDirections {
            return NavigationDirections.actionToSelectDeptFragment()
        }

        fun toDepartment(orgId: String = "", deptId: String = "", title: String = ""): NavDirections {
            return NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)
        }

        fun toPage(page: Int = 100): NavDirections {
            return NavigationDirections.actionToSelectMemberFragment(page)
        }

        fun toScan(): NavDirections {
            return NavigationDirections.actionToAddMemberFragment()
        }

        fun toProductGuide(model: String = "", sn: String = ""): NavDirections {
            return NavigationDirections.actionToDeviceInfoFragment(model, sn)
        }

        fun toHelp(): NavDirections {
            return NavigationDirections.actionToDeviceListFragment()
        }

        fun toLogin(): NavDirections {
            return NavigationDirections.actionToGroupAdminFragment()
        }

        fun toBind(): NavDirections {
            return NavigationDirections.actionToGroupInviteQrCodeFragment()
        }

        fun toDeviceList(): NavDirections {
            return NavigationDirections.actionToGroupManagerFragment()
        }

        fun toProfile(): NavDirections {
            return NavigationDirections.actionToMemberFragment()
        }

        fun toOrganization(orgId: String = ""): NavDirections {
            return NavigationDirections.actionToMyGroupInfoFragment(orgId)
        }

        fun toWebDevice(url: String = "", model: String = "", sn: String = "", deviceName: String = ""): NavDirections {
            return NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
        }

        /**
         * Unlike the forwarding functions above, this function and the three below build this
         * file's own nested direction classes rather than calling NavigationDirections.
         */
        fun toDeviceConfig(model: String = "", sn: String = "", isOnline: Boolean = false, isAddDevice: Boolean = false): NavDirections {
            return ActionProductGuideFragmentToDeviceConfigFragment(model, sn, isOnline, isAddDevice)
        }

        fun toDeviceDetail(model: String = "", sn: String = "", isDirectAddDevice: Boolean = false): NavDirections {
            return ActionProductGuideFragmentToDeviceDetailFragment(model, sn, isDirectAddDevice)
        }

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionToDeviceAdd(model: String = "", sn: String = "", isOnline: Boolean = false, isAddDevice: Boolean = false): NavDirections = ActionProductGuideFragmentToDeviceConfigFragment(model, sn, isOnline, isAddDevice)
        /**
         * Returns a value equal to toDeviceDetail's result for the same arguments, because both
         * build the same data class from identical parameters.
         */
        fun actionToDeviceBound(model: String = "", sn: String = "", isDirectAddDevice: Boolean = false): NavDirections = ActionProductGuideFragmentToDeviceDetailFragment(model, sn, isDirectAddDevice)
    }
}
