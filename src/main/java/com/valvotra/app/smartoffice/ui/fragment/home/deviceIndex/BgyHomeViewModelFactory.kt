/*
 * Resolves a BgyHomeViewModel through Koin on each call and stores it in the ViewModelStore of
 * whatever owner storeOwnerProvider returns at that moment, so that owner decides how long the
 * instance lives and who shares it. The fragment supplies the Koin scope and the fallback extras.
 * The parameters provider is passed on without being called, and Koin uses it when it builds the
 * instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.valvotra.app.smartoffice.viewmodel.BgyHomeViewModel

internal class BgyHomeViewModelFactory<T : org.koin.core.parameter.ParametersHolder>(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: () -> T
) : () -> ViewModel {
    /**
     * The fragment's default extras apply only when extrasProvider itself is null; a non-null
     * provider's result is always used.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // 末尾的 4 为默认参数掩码：key 取默认值
        return resolveViewModel(
            BgyHomeViewModel::class,
            storeOwnerProvider().viewModelStore,
            null,
            extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parametersProvider
        )
    }
}
