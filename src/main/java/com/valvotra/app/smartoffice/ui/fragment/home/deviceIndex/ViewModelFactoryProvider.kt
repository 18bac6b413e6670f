/*
 * Supplies the ViewModelProvider.Factory lazily. Each invoke resolves the owner from lazy and uses
 * that owner's default factory, falling back to the fragment's.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * 提供 ViewModel 工厂：优先使用 owner 的默认工厂，否则使用 fragment 的默认工厂
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = when (val ownerT = lazy.value) {
        is HasDefaultViewModelProviderFactory -> {
            // The elvis covers an owner that supports default factories but returns null; owners
            // without that support use the fragment's factory directly.
            ownerT.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        else -> {
            fragment.defaultViewModelProviderFactory
        }
    }
}
