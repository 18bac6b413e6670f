/*
 * Picks creation extras in this order: a non-null result from extrasProvider, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // ownerLazy is read only on this fallback path, so the owner is not resolved when explicit
        // extras exist; owners that do not implement HasDefaultViewModelProviderFactory get Empty.
        return extrasProvider?.invoke() ?: ownerLazy.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
