/*
 * Supplies CreationExtras for a lazily created view model: the given producer wins, and otherwise
 * the defaults of the lazily resolved owner are used.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供容器扩展提供者 ViewModelLazy#extrasProducer 使用
 *
 */
internal class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val viewModelsLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when producer is null, and an owner without
        // HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        return producer?.invoke() ?: (viewModelsLazy.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty })
    }
}
