package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class ProductListFragmentDirections {

    /**
     * An empty model is still written into the arguments, never left out.
     */
    data class ActionProductListFragmentToProductGuideFragment(val model: String = "") : NavDirections {
        override val actionId: Int = R.id.action_productListFragment_to_productGuideFragment

        /**
         * A fresh Bundle is built on every read, so changes to one returned Bundle never show up
         * in the next.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The key "model" is what the receiving destination reads its argument by, so it
                // must match the argument name declared for that destination.
                putString("model", model)
            }
    }

    /**
     * These forward unchanged to NavigationDirections, so this fragment can reach the shared
     * global routes through its own directions class.
     */
    companion object {
        fun toTextInput(
            type: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.toTextInput(type, text, hint, title)

        fun toLocation(
            latitude: Float = 0F,
            longitude: Float = 0F,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.toLocation(latitude, longitude, name, address, zoom)

        fun toHome(): NavDirections = NavigationDirections.toHome()

        fun toSettings(): NavDirections = NavigationDirections.toSettings()

        fun toDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.toDepartment(orgId, deptId, title)

        fun toPageIndex(index: Int = 100): NavDirections = NavigationDirections.toPageIndex(index)

        fun toAbout(): NavDirections = NavigationDirections.toAbout()

        fun toDeviceDetail(model: String = "", sn: String = ""): NavDirections =
            NavigationDirections.toDeviceDetail(model, sn)

        fun toLogin(): NavDirections = NavigationDirections.toLogin()

        fun toMore(): NavDirections = NavigationDirections.toMore()

        fun toHelp(): NavDirections = NavigationDirections.toHelp()

        fun toFeedback(): NavDirections = NavigationDirections.toFeedback()

        fun toSearch(): NavDirections = NavigationDirections.toSearch()

        fun toOrganization(orgId: String = ""): NavDirections = NavigationDirections.toOrganization(orgId)

        fun toWebPage(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.toWebPage(url, model, sn, deviceName)

        /**
         * The only route not delegated to NavigationDirections; it uses this fragment's own action
         * id.
         */
        fun toProductGuide(model: String = ""): NavDirections =
            ActionProductListFragmentToProductGuideFragment(model)
    }
}
