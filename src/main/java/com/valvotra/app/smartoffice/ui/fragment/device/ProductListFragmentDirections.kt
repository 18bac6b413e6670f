/*
 * Builds NavDirections objects for navigating out of the product list screen, and holds no state.
 * The nested data class is the one local action: it carries a model string and packs it into a
 * Bundle. Every companion function either hands its arguments unchanged to the matching
 * NavigationDirections action or builds that nested class.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class ProductListFragmentDirections {

    /**
     * Because this is a data class, two instances with the same model are equal. The default empty
     * model still puts a "model" entry holding "" into the bundle.
     */
    data class ActionProductListFragmentToProductGuideFragment(val model: String = "") : NavDirections {
        override val actionId: Int = R.id.action_productListFragment_to_productGuideFragment

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * bundle never show up in later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("model", model)
            }
    }

    companion object {
        /**
         * Defaults pass straight through, so toTextInput() sends type 20 with empty text, hint and
         * title.
         */
        fun toTextInput(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(type, text, hint, title)

        /**
         * Called with no arguments, this forwards coordinates 0,0, empty name and address, and
         * zoom 16.
         */
        fun toLocation(
            latitude: Float = 0F,
            longitude: Float = 0F,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun toHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun toSettings(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        /**
         * With no argument, this forwards index 100.
         */
        fun toPageIndex(index: Int = 100): NavDirections = NavigationDirections.actionToSelectMemberFragment(index)

        fun toAbout(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
            NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun toLogin(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun toMore(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun toHelp(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun toFeedback(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun toSearch(): NavDirections = NavigationDirections.actionToMemberFragment()

        fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(orgId)

        fun toWebPage(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)

        /**
         * This is the only function here that does not go through NavigationDirections. The
         * actionProductListToProductDetail function below delegates to it, so both return equal
         * directions for the same model.
         */
        fun toProductGuide(model: String = ""): NavDirections =
            ActionProductListFragmentToProductGuideFragment(model)

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionProductListToProductDetail(model: String = ""): NavDirections = toProductGuide(model)
    }
}
