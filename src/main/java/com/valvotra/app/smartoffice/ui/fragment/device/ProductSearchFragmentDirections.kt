/*
 * Builds the navigation actions that the product search screen can fire. A nested data class
 * supplies the one action local to this screen, carrying a model string in its Bundle. The
 * companion object forwards each other helper to a shared NavigationDirections action, passing its
 * defaulted arguments through unchanged, so callers can omit any of them.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class ProductSearchFragmentDirections {

    /**
     * Being a data class, two instances with the same model compare equal. The model defaults to
     * an empty string, so it is never null in the Bundle.
     */
    data class ActionProductSearchFragmentToProductGuideFragment(val model: String = "") : NavDirections {
        override val actionId: Int = R.id.action_productSearchFragment_to_productGuideFragment

        /**
         * A new Bundle is built on every read, so a caller that changes the returned Bundle does
         * not affect later reads. With the default model, the "model" key still holds an empty
         * string rather than being absent.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("model", this.model)
                return result
            }    
    }

    companion object NavActions {
        /**
         * Every helper here only renames a shared action. The destination is decided by the
         * NavigationDirections method called, not by the helper's own name.
         */
        fun toInputDialog(maxLen: Int = 20, text: String = "", hint: String = "", title: String = "") = NavigationDirections.actionToEditNameFragment(maxLen, text, hint, title)
        fun toLocationPicker(latitude: Float = 0.0f, longitude: Float = 0.0f, name: String = "", address: String = "", zoomLevel: Int = 16) = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoomLevel)
        fun toScanner() = NavigationDirections.actionToSelectAreaFragmnet()
        fun toHelp() = NavigationDirections.actionToSelectDeptFragment()
        fun toDepartmentList(orgId: String = "", deptId: String = "", title: String = "") = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)
        fun toDetail(someParam: Int = 100) = NavigationDirections.actionToSelectMemberFragment(someParam)
        fun toSettings() = NavigationDirections.actionToAddMemberFragment()
        fun toDeviceDetail(model: String = "", sn: String = "") = NavigationDirections.actionToDeviceInfoFragment(model, sn)
        fun toAbout() = NavigationDirections.actionToDeviceListFragment()
        fun toFeedback() = NavigationDirections.actionToGroupAdminFragment()
        fun toAccount() = NavigationDirections.actionToGroupInviteQrCodeFragment()
        fun toOrders() = NavigationDirections.actionToGroupManagerFragment()
        fun toMessages() = NavigationDirections.actionToMemberFragment()
        fun toOrganization(orgId: String = "") = NavigationDirections.actionToMyGroupInfoFragment(orgId)
        fun toWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = "") = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
        /**
         * This is the only helper that returns this class's own action instead of a shared one. It
         * is typed as NavDirections, so callers do not depend on the concrete class.
         */
        fun toProductGuide(model: String = ""): NavDirections = ActionProductSearchFragmentToProductGuideFragment(model)

        // The names that this screen's callers (other versions) use for the actions above.
        fun productDetail(model: String = ""): NavDirections = toProductGuide(model)
    }
}
