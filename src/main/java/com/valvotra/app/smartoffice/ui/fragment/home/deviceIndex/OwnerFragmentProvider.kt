/*
 * Returns the same fragment on every call, for use as a ViewModelStoreOwner supplier.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment

/**
 * 提供 Owner
 */
class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
