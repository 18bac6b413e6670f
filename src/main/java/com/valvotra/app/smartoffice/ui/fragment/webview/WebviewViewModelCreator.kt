/*
 * Provides a WebviewViewModel through Koin, and works as a lazy factory. Each time it is called,
 * it takes the ViewModelStore from the owner producer and the creation extras from extrasProducer,
 * or the fragment's defaults when extrasProducer is absent. It also takes the fragment's Koin
 * scope. It then calls resolveViewModel with a null key, the qualifier and the parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.webview

import org.koin.androidx.viewmodel.resolveViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WebviewViewModelCreator /* constructor */(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val storeOwnerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : () -> WebviewViewModel {
  override fun invoke(): WebviewViewModel {
    // The owner is asked for its store only when the model is requested, not when this creator is
    // built.
    val store = this.storeOwnerProducer.invoke().viewModelStore
    val extras = this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    val instance: WebviewViewModel = resolveViewModel(
      WebviewViewModel::class,
      store, null, extras, qualifier, scope, parameters
    )
    return instance
  }
}
