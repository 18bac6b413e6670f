/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment

class FragmentProvider<out T : Fragment>(
    private val fragment: T
) : () -> T {
    override fun invoke(): T = fragment
}
