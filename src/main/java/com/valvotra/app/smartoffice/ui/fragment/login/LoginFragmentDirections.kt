package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.R

class LoginFragmentDirections {
    data class ActionLoginFragmentToInputPhoneAndCodeFragment(
            val type: Int = 1) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_inputPhoneAndCodeFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The "type" key must match the argument name the destination reads, so renaming only
            // one side loses the value.
            putInt("type", type)
        }
    }

    data class ActionLoginFragmentToBindPhoneFragment(
            val wechatCode: String = "0") : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_bindPhoneFragment

        override fun getArguments(): Bundle = Bundle().apply {
            // The key "wechatCode" must match the destination's argument name; the qualified this
            // reads this direction's own property.
            putString("wechatCode", this@ActionLoginFragmentToBindPhoneFragment.wechatCode)
        }
    }

    companion object {
        fun actionToInputPhoneAndCodeFragment(type: Int = 1): NavDirections =
                ActionLoginFragmentToInputPhoneAndCodeFragment(type)

        /**
         * Carries only the action id, with an empty argument set.
         */
        fun actionToFingerprintGuideFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_fingerprintGuideFragment)

        fun actionToCompletePasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_completePasswordFragment)

        fun actionToBindPhoneFragment(wechatCode: String = "0"): NavDirections =
                ActionLoginFragmentToBindPhoneFragment(wechatCode)
    }
}
