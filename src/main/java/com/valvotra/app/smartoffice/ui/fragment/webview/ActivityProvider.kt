package com.valvotra.app.smartoffice.ui.fragment.webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the activity hosting the given fragment.
 */
class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
