/*
 * Returns the viewModelStore of the owner held by ownerLazy; reading value creates the owner if
 * the Lazy is not initialized yet.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
