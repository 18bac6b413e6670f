/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model, in the shape that
 * ViewModelLazy's factoryProducer expects.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供工厂提供者 ViewModelLazy#factoryProducer 使用
 *
 */
internal class FactoryProvider(
    private val fragment: Fragment,
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner creates it on the first call, and owners without
        // HasDefaultViewModelProviderFactory fall back to the fragment's default factory.
        return viewModelsLazy.value.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
