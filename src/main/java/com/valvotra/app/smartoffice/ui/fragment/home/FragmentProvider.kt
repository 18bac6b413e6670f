/*
 * Function object that always returns the fragment it was built with.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
