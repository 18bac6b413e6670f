/*
 * Builds the Navigation component directions for the login screen's outgoing actions. Actions with
 * an argument are data classes that write it into a Bundle under a fixed key. Argument-free
 * actions use ActionOnlyNavDirections. The companion's functions are the entry points, and
 * toVerify and toRoute simply delegate with the same defaults.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.R

class LoginFragmentDirections {
    data class ActionLoginFragmentToInputPhoneAndCodeFragment(
            val type: Int = 1) : NavDirections {
        override val actionId: Int get() = R.id.action_loginFragment_to_inputPhoneAndCodeFragment

        /**
         * A new Bundle is built on every read, so the current type (1 by default) is always what
         * gets sent.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("type", type)
        }
    }

    data class ActionLoginFragmentToBindPhoneFragment(
            val wechatCode: String = "0") : NavDirections {
        override val actionId: Int get() = R.id.action_loginFragment_to_bindPhoneFragment

        override val arguments: Bundle get() = Bundle().apply {
            // The qualified this picks the data class property rather than anything on the Bundle
            // receiver of apply. Omitting the argument sends "0".
            putString("wechatCode", this@ActionLoginFragmentToBindPhoneFragment.wechatCode)
        }
    }

    companion object {
        fun actionToInputPhoneAndCodeFragment(type: Int = 1): NavDirections =
                ActionLoginFragmentToInputPhoneAndCodeFragment(type)

        /**
         * Carries no arguments, only the action id.
         */
        fun actionToFingerprintGuideFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_fingerprintGuideFragment)

        fun actionToCompletePasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_completePasswordFragment)

        fun actionToBindPhoneFragment(wechatCode: String = "0"): NavDirections =
                ActionLoginFragmentToBindPhoneFragment(wechatCode)

        // The names that this screen's callers (other versions) use for the actions above.
        fun toVerify(type: Int = 1): NavDirections = actionToInputPhoneAndCodeFragment(type)
        fun toRoute(wechatCode: String = "0"): NavDirections = actionToBindPhoneFragment(wechatCode)
    }
}
