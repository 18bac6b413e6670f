/*
 * Supplies the ViewModelStore of a lazily resolved owner, in the shape that ViewModelLazy's
 * storeProducer expects; the first invoke creates the owner.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelsLazy.value.viewModelStore
    }
}
