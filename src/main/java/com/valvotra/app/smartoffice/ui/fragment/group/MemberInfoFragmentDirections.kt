/*
 * Builds the navigation actions available from the member info screen. The nested data class is
 * the one action owned by this screen: it has a fixed actionId and a Bundle of orgId and memberId.
 * Every companion function except the last passes its parameters unchanged to a function of
 * NavigationDirections, which supplies the destination and argument bundle. The private
 * constructor leaves the companion functions as the only way to use the class.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class MemberInfoFragmentDirections private constructor() {
    /**
     * The fields default to "" and use the same keys that MemberInfoFragmentArgs reads, so the
     * target screen can rebuild them with fromBundle.
     */
    data class ActionMemberInfoFragmentToMemberInfoEditFragment(
        val orgId: String = "",
        val memberId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_memberInfoFragment_to_memberInfoEditFragment

        /**
         * A new Bundle is built on every access, and both keys are always written, even when their
         * values are empty.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orgId", this.orgId)
                result.putString("memberId", this.memberId)
                return result
            }
    }

    companion object {
        /**
         * The defaults (maxLength 20 and empty strings) apply only when a caller omits a value;
         * whatever is given is forwarded as is.
         */
        fun actionToTextInput(
            maxLength: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text,
          hint, title)

        /**
         * The coordinates are Floats defaulting to 0.0, and zoom defaults to 16; all five values
         * are passed through unchanged.
         */
        fun actionToLocation(
            latitude: Float = 0.0F,
            longitude: Float = 0.0F,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun actionToHome(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun actionToMain(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        /**
         * All three strings default to "" and are forwarded in the same order.
         */
        fun actionToDepartment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId,
          title)

        fun actionToPage(page: Int = 100): NavDirections =
                NavigationDirections.actionToSelectMemberFragment(page)

        fun actionToSettings(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        fun actionToDeviceDetail(
            model: String = "",
            sn: String = ""
        ): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun actionToAddMember(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun actionToAddDevice(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun actionToDeviceList(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun actionToMemberList(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun actionToOrgList(): NavDirections = NavigationDirections.actionToMemberFragment()

        fun actionToOrg(orgId: String = ""): NavDirections = NavigationDirections.actionToMyGroupInfoFragment(
                orgId)

        fun actionToWebView(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn,
          deviceName)

        /**
         * This is the only function that returns the local action class; called with no arguments,
         * it yields a bundle with "orgId" and "memberId" both set to "".
         */
        fun actionMemberInfoFragmentToMemberInfoEditFragment(orgId: String = "", memberId: String =
                ""): NavDirections = ActionMemberInfoFragmentToMemberInfoEditFragment(orgId, memberId)
    }
}
