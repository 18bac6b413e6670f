/*
 * Resolves MainActivityViewModel through Koin on behalf of a fragment. Each call reads the
 * ViewModelStore from ownerProducer and takes creation extras from extrasProducer, or from the
 * fragment's defaults when there is none. It then passes the qualifier, the fragment's Koin scope
 * and any parameters to resolveViewModel. The file-level opt-in to KoinInternalApi applies to
 * every call here.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            MainActivityViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
