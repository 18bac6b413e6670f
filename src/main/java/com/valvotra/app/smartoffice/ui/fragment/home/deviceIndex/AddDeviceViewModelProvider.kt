/*
 * Resolves an AddDeviceViewModel through Koin into the ViewModelStore of whatever owner the owner
 * function returns. Creation extras and the Koin scope both come from the fragment.
 * EmptyHomeFragment uses it as a lazy delegate, so resolution runs on first access.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvotra.app.smartoffice.viewmodel.AddDeviceViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 提供 AddDeviceViewModel 实例
 */
internal class AddDeviceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AddDeviceViewModel {

    /**
     * resolveViewModel is marked as Koin-internal API, so the call needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AddDeviceViewModel {
        // The owner function runs on every invoke, so the store must be available at call time.
        val viewModelStore = owner().viewModelStore
        // Falls back to the fragment's default creation extras when no producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, even when the owner is a different store
        // owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            vmClass = AddDeviceViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
