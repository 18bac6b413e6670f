/*
 * Builds NavDirections for the move from the phone-and-code screen to the password screen,
 * carrying type, phone and code in a Bundle under those keys. The constructor is private, so
 * callers use only the companion factories.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.R

class InputPhoneAndCodeFragmentDirections private constructor() {
    private data class ActionInputPhoneAndCodeFragmentToSetPasswordFragment(
        val type: Int = 1,
        val phone: String = "",
        val code: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_inputPhoneAndCodeFragment_to_setPasswordFragment

        /**
         * The getter builds a new Bundle on every access, so changes made to a returned Bundle do
         * not carry over to the next one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("type", this.type)
                result.putString("phone", this.phone)
                result.putString("code", this.code)
                return result
            }
    }

    companion object {
        /**
         * Both factories return the same action; left out, the arguments default to type 1 and an
         * empty phone and code.
         */
        fun actionToSetPassword(
            type: Int = 1,
            phone: String = "",
            code: String = ""
        ): NavDirections =
            ActionInputPhoneAndCodeFragmentToSetPasswordFragment(type, phone, code)

        // The names that this screen's callers (other versions) use for the actions above.
        fun actionToInputPwdFragment(type: Int = 1, phone: String = "", code: String = ""): NavDirections = actionToSetPassword(type, phone, code)
    }
}
