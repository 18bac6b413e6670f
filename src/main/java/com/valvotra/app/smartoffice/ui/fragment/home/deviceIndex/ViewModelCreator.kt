/*
 * Resolves CheckInHomeViewModel through Koin's resolveViewModel. It takes the store from
 * ownerProducer and the extras from extrasProducer or the fragment. It also passes the fragment's
 * Koin scope, the qualifier and the parameters through.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.fragment.app.Fragment
import com.valvotra.app.smartoffice.viewmodel.CheckInHomeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> CheckInHomeViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CheckInHomeViewModel {
        // ownerProducer is called on every invoke, and the owner's store decides which existing
        // instance is reused and how long it lives.
        val viewModelStore = ownerProducer().viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras.
        val defaultExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            CheckInHomeViewModel::class,
            viewModelStore,
            qualifier = qualifier,
            extras = defaultExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
