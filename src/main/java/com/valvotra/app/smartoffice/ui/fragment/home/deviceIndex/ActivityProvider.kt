/*
 * Returns the wrapped fragment's host activity on each call; requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider<out T : Fragment>(
    private val fragment: T
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
