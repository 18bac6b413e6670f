/*
 * Function object that returns the fragment it was built with, usable as an owner producer.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment

/**
 * 返回持有的 Fragment
 *
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
