/*
 * Supplies the fragment's host activity on each call; requireActivity throws if the fragment is
 * not attached.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 返回宿主 Activity
 */
class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
