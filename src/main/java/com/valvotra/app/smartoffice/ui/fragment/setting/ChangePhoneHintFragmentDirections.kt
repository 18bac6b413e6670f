/*
 * Builds NavDirections objects for leaving the change-phone hint screen. The one local action
 * carries a single string in a Bundle under the key "code", and ChangePhoneHintFragment fills it
 * from passwordMessageLiveData. The companion holds a factory for that action plus global
 * factories that pass their arguments unchanged to NavigationDirections. For a global factory, the
 * destination is whatever the called NavigationDirections method returns, so read the callee
 * rather than the factory's name.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

class ChangePhoneHintFragmentDirections {

    /**
     * As a data class, two instances with the same code are equal; the default gives a Bundle
     * where "code" maps to "".
     */
    data class ActionChangePhoneHintFragmentToChangePhoneFragment(
        val code: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_changePhoneHintFragment_to_changePhoneFragment

        /**
         * Each read builds a new Bundle, so changes to a returned Bundle are not kept.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("code", this.code)
                return bundle
            }
    }

    companion object {

        fun actionChangePhoneHintFragmentToChangePhoneFragment(code: String = ""): NavDirections =
            ActionChangePhoneHintFragmentToChangePhoneFragment(code)

        /**
         * Omitted arguments take these defaults before delegation; for example,
         * actionGlobalSelectFragment() calls actionToSelectMemberFragment(100), and
         * actionGlobalLocationFragment() passes 0.0f, 0.0f and zoom 16.
         */
        fun actionGlobalEditFragment(
            maxLength: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)

        fun actionGlobalLocationFragment(
            latitude: Float = 0.0f,
            longitude: Float = 0.0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude, longitude, name, address, zoom)

        fun actionGlobalLoginFragment(): NavDirections = NavigationDirections.actionToSelectAreaFragmnet()

        fun actionGlobalMainFragment(): NavDirections = NavigationDirections.actionToSelectDeptFragment()

        fun actionGlobalDeptFragment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        fun actionGlobalSelectFragment(requestCode: Int = 100): NavDirections =
            NavigationDirections.actionToSelectMemberFragment(requestCode)

        fun actionGlobalScanFragment(): NavDirections = NavigationDirections.actionToAddMemberFragment()

        fun actionGlobalDeviceFragment(model: String = "", sn: String = ""): NavDirections =
            NavigationDirections.actionToDeviceInfoFragment(model, sn)

        fun actionGlobalAddDeviceFragment(): NavDirections = NavigationDirections.actionToDeviceListFragment()

        fun actionGlobalCreateOrgFragment(): NavDirections = NavigationDirections.actionToGroupAdminFragment()

        fun actionGlobalJoinOrgFragment(): NavDirections = NavigationDirections.actionToGroupInviteQrCodeFragment()

        fun actionGlobalMessageFragment(): NavDirections = NavigationDirections.actionToGroupManagerFragment()

        fun actionGlobalSettingFragment(): NavDirections = NavigationDirections.actionToMemberFragment()

        fun actionGlobalOrgFragment(orgId: String = ""): NavDirections =
            NavigationDirections.actionToMyGroupInfoFragment(orgId)

        /**
         * The four strings go on in the same order to actionToWebViewFragment, and each defaults
         * to "".
         */
        fun actionGlobalDeviceWebFragment(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model, sn, deviceName)
    }
}
