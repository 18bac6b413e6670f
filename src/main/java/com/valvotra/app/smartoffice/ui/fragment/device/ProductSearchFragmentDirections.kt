package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class ProductSearchFragmentDirections {

    /**
     * The only action local to this screen. The data class gives equal instances for equal models,
     * and the model is always written into the arguments, even when it is the empty default.
     */
    data class ActionProductSearchFragmentToProductGuideFragment(val model: String = "") : NavDirections {
        override val actionId: Int = R.id.action_productSearchFragment_to_productGuideFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read. The key "model" must match the argument
                // name the guide destination reads.
                val result = Bundle()
                result.putString("model", this.model)
                return result
            }    
    }

    /**
     * Every call except toProductGuide forwards to the app-wide actions in NavigationDirections,
     * so those destinations are reachable from here without local actions.
     */
    companion object NavActions {
        fun toInputDialog(maxLen: Int = 20, text: String = "", hint: String = "", title: String = "") = NavigationDirections.toInputDialog(maxLen, text, hint, title)
        fun toLocationPicker(latitude: Float = 0.0f, longitude: Float = 0.0f, name: String = "", address: String = "", zoomLevel: Int = 16) = NavigationDirections.toLocationPicker(latitude, longitude, name, address, zoomLevel)
        fun toScanner() = NavigationDirections.toScanner()
        fun toHelp() = NavigationDirections.toHelp()
        fun toDepartmentList(orgId: String = "", deptId: String = "", title: String = "") = NavigationDirections.toDepartmentList(orgId, deptId, title)
        fun toDetail(someParam: Int = 100) = NavigationDirections.toDetail(someParam)
        fun toSettings() = NavigationDirections.toSettings()
        fun toDeviceDetail(model: String = "", sn: String = "") = NavigationDirections.toDeviceDetail(model, sn)
        fun toAbout() = NavigationDirections.toAbout()
        fun toFeedback() = NavigationDirections.toFeedback()
        fun toAccount() = NavigationDirections.toAccount()
        fun toOrders() = NavigationDirections.toOrders()
        fun toMessages() = NavigationDirections.toMessages()
        fun toOrganization(orgId: String = "") = NavigationDirections.toOrganization(orgId)
        fun toWebView(url: String = "", model: String = "", sn: String = "", deviceName: String = "") = NavigationDirections.toWebView(url, model, sn, deviceName)
        fun toProductGuide(model: String = ""): NavDirections = ActionProductSearchFragmentToProductGuideFragment(model)
    }
}
