/*
 * Calls producer and casts the result to ViewModelStoreOwner, failing at runtime when the result
 * is null or not an owner.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer() as ViewModelStoreOwner
    }
}
