/*
 * Builds the NavDirections objects that a NavController follows when leaving the add-member
 * screen. The local action to the phone screen carries deptId and deptName in a Bundle built by a
 * small data class. The other local actions need no arguments and wrap only an action id. Every
 * global action passes its arguments unchanged to a factory in NavigationDirections, so callers
 * reach all destinations through the companion functions alone.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R

/**
 * The private constructor means no instance can be created outside, so the companion functions are
 * the only entry point and nothing holds state.
 */
class AddMemberFragmentDirections private constructor() {
    /**
     * Both arguments default to an empty string, so the destination always receives both keys,
     * even when the caller supplies neither.
     */
    public data class ActionAddMemberFragmentToAddMemberByPhoneFragment(
        val deptId: String = "",
        val deptName: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_addMemberFragment_to_addMemberByPhoneFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads; the key strings must match the names the destination uses to read them
         * back.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("deptId", this@ActionAddMemberFragmentToAddMemberByPhoneFragment.deptId)
                this.putString("deptName", this@ActionAddMemberFragmentToAddMemberByPhoneFragment.deptName)
            }
    }

    companion object {
        public fun actionAddMemberFragmentToAddMemberByPhoneFragment(
            deptId: String = "",
            deptName: String = ""
        ): NavDirections =
            ActionAddMemberFragmentToAddMemberByPhoneFragment(deptId = deptId, deptName = deptName)

        /**
         * With no arguments, the action id alone is enough and the destination gets an empty
         * bundle.
         */
        public fun actionAddMemberFragmentToGroupInviteQrCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addMemberFragment_to_groupInviteQrCodeFragment)

        public fun actionAddMemberFragmentToLocalContactFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addMemberFragment_to_localContactFragment)

        /**
         * Defaults such as maxLength 20 are applied here before delegating, so they take the place
         * of any defaults NavigationDirections declares.
         */
        public fun actionGlobalTextInputFragment(
            maxLength: Int = 20,
            text: String = "",
            hint: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToEditNameFragment(maxLength, text,
            hint, title)

        /**
         * A caller that passes only name forwards latitude 0.0f, longitude 0.0f, empty address and
         * zoom 16.
         */
        public fun actionGlobalAddressPickerFragment(
            latitude: Float = 0.0f,
            longitude: Float = 0.0f,
            name: String = "",
            address: String = "",
            zoom: Int = 16
        ): NavDirections = NavigationDirections.actionToMapFragment(latitude,
            longitude, name, address, zoom)

        public fun actionGlobalContactSearchFragment(): NavDirections =
            NavigationDirections.actionToSelectAreaFragmnet()

        public fun actionGlobalOrgPickerFragment(): NavDirections =
            NavigationDirections.actionToSelectDeptFragment()

        public fun actionGlobalDeptMembersFragment(
            orgId: String = "",
            deptId: String = "",
            title: String = ""
        ): NavDirections = NavigationDirections.actionToSelectDeptMemberFragment(orgId, deptId, title)

        /**
         * When fromType is omitted, 100 is forwarded as is.
         */
        public fun actionGlobalMemberListFragment(fromType: Int = 100): NavDirections =
            NavigationDirections.actionToSelectMemberFragment(fromType)

        public fun actionGlobalDeptSelectorFragment(): NavDirections =
            NavigationDirections.actionToAddMemberFragment()

        public fun actionGlobalDeviceBindingFragment(
            model: String = "",
            sn: String = ""
        ): NavDirections = NavigationDirections.actionToDeviceInfoFragment(model, sn)

        public fun actionGlobalInviteHistoryFragment(): NavDirections =
            NavigationDirections.actionToDeviceListFragment()

        public fun actionGlobalPermissionSettingsFragment(): NavDirections =
            NavigationDirections.actionToGroupAdminFragment()

        public fun actionGlobalAddMemberSuccessFragment(): NavDirections =
            NavigationDirections.actionToGroupInviteQrCodeFragment()

        public fun actionGlobalMemberImportFragment(): NavDirections =
            NavigationDirections.actionToGroupManagerFragment()

        public fun actionGlobalGroupSettingsFragment(): NavDirections =
            NavigationDirections.actionToMemberFragment()

        public fun actionGlobalOrgDetailFragment(orgId: String = ""): NavDirections =
            NavigationDirections.actionToMyGroupInfoFragment(orgId)

        /**
         * The four strings are passed by position, so their order must match the parameter order
         * of actionToWebViewFragment.
         */
        public fun actionGlobalDeviceWebViewFragment(
            url: String = "",
            model: String = "",
            sn: String = "",
            deviceName: String = ""
        ): NavDirections = NavigationDirections.actionToWebViewFragment(url, model,
            sn, deviceName)
    }
}
