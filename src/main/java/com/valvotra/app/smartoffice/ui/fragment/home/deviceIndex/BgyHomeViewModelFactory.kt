package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.valvotra.app.smartoffice.viewmodel.BgyHomeViewModel

/**
 * Resolves BgyHomeViewModel from the owner's viewModelStore on each invocation.
 */
internal class BgyHomeViewModelFactory<T>(
    private val fragment: Fragment,
    private val qualifier: xd.a_2?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: () -> T
) : () -> ViewModel {
    /**
     * The owner is fetched per call; extras fall back to the fragment's defaults only when
     * extrasProvider is null.
     */
    override fun invoke(): ViewModel {
        // 末尾的 4 为默认参数掩码：key 取默认值
        return gd.a_2.d(
            BgyHomeViewModel::class,
            storeOwnerProvider().viewModelStore,
            null,
            extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            xc.a_2.a(fragment),
            parametersProvider,
            4,
            null
        )
    }
}
